/*
 * Describes one finished game session: player, organization, game, training type, difficulty,
 * score, result, time taken, answer counts and vital signs. The class has setters only.
 */
package com.lzx.interaction.bean;

/**
 * 上传的游戏日志
 */
public class GameOverDataBean {
    private String userId;
    private String nickname;
    private String orgId;
    private String orgName;
    /**
     * A String, unlike the Integer gameId in ClassificationControlBean.ResourcesBean, so the
     * caller converts it before setting.
     */
    private String gameId;
    private String gameName;
    /**
     * Wrapper types keep unset values null rather than 0, so an unset field can be told apart from
     * a zero.
     */
    private Integer trainingType;
    private Integer difficultyLevel;
    private Integer gameScore;
    /**
     * Also a wrapper, so an unset result stays null instead of false.
     */
    private Boolean gameResult;
    private Integer gameTakeTime;
    private Integer errorTotal;
    private Integer correctTotal;
    /**
     * Set on its own; nothing here derives it from errorTotal and correctTotal or checks that they
     * agree.
     */
    private Integer sumTotal;
    // 血氧、脉率，JSON 数组字符串
    private String bloodOxygen;
    /**
     * Same format as bloodOxygen: the caller must pass an already serialized JSON array string,
     * not a list.
     */
    private String pulse;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public void setGameScore(Integer gameScore) {
        this.gameScore = gameScore;
    }

    public void setGameResult(Boolean gameResult) {
        this.gameResult = gameResult;
    }

    public void setGameTakeTime(Integer gameTakeTime) {
        this.gameTakeTime = gameTakeTime;
    }

    public void setErrorTotal(Integer errorTotal) {
        this.errorTotal = errorTotal;
    }

    public void setCorrectTotal(Integer correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setSumTotal(Integer sumTotal) {
        this.sumTotal = sumTotal;
    }

    public void setBloodOxygen(String bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }
}
