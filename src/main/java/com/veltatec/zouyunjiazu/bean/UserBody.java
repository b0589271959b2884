/*
 * Holds body measurements as public fields with getters and setters. hight and weight are kept as
 * Strings, so no arithmetic is done on them here, and bmi is stored as given, never computed from
 * the other fields.
 */
package com.veltatec.zouyunjiazu.bean;

public class UserBody {
    /**
     * 年龄
     */
    public Integer age;

    /**
     * bmi指数
     */
    public float bmi;

    /**
     * 身高
     */
    public String hight;

    /**
     * 性别
     */
    public String sex;

    /**
     * 体重范围
     */
    public String weight;

    /**
     * Returns null until age is set; unboxing that into an int throws NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public float getBmi() {
        return bmi;
    }

    public String getHight() {
        return hight;
    }

    public String getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
