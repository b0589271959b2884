/*
 * Carries one team's id, name, manager name, group leader phone and a selection flag. It
 * implements Serializable, so the whole object, including the flag, can be written out with Java
 * serialization.
 */
package com.veltatec.zouyunjiazu.entity;

import java.io.Serializable;

public class TeamEntity implements Serializable {
    /**
     * The fixed serialVersionUID keeps instances serialized earlier readable after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -6433461231697460588L;
    private String teamManagerName;
    private int teamId;
    private String teamName;
    private String groupLeaderPhone;
    /**
     * The selection flag is mutable UI state stored with the team data. Its accessors are
     * isSelect() and setSelect(), named in boolean bean style.
     */
    private boolean isSelect;

    public String getGroupLeaderPhone() {
        return groupLeaderPhone;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamManagerName() {
        return teamManagerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGroupLeaderPhone(String groupLeaderPhone) {
        this.groupLeaderPhone = groupLeaderPhone;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamManagerName(String teamManagerName) {
        this.teamManagerName = teamManagerName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
