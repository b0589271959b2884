/*
 * Records one work-history entry: company, start and end times, a description of the work and a
 * spare extend1 field. All are held as Strings, each with a getter and setter.
 */
package com.veltatec.zouyunjiazu.entity;

public class JobExpEntity {


    /**
     * company : company
     * extend1 : extend1
     * inJobTime : inJobTime
     * jobContent : jobContent
     * outJobTime : outJobTime
     */

    //公司
    private String company;
    //备用字段，暂时无用
    private String extend1;
    //入职时间
    private String inJobTime;

    /**
     * jobContent holds free text and has no length or format limit here.
     */
    private String jobContent;
    //离职时间
    private String outJobTime;

    public String getCompany() {
        return this.company;
    }

    public String getExtend1() {
        return this.extend1;
    }

    /**
     * The times are plain Strings, so comparing or sorting them goes by characters, not by date,
     * unless a caller parses them first.
     */
    public String getInJobTime() {
        return this.inJobTime;
    }

    public String getJobContent() {
        return this.jobContent;
    }

    public String getOutJobTime() {
        return this.outJobTime;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public void setInJobTime(String inJobTime) {
        this.inJobTime = inJobTime;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public void setOutJobTime(String outJobTime) {
        this.outJobTime = outJobTime;
    }
}
