/*
 * Result of one player's game, with top-level identity and difficulty fields and a nested DataBean
 * holding score, time and answer counts. Some fields have setters, while others have only getters
 * and are filled by deserialisation.
 */
package com.lzx.interaction.bean;

/**
 * Unity 回传的一名玩家的游戏结果
 */
public class UnityGameResultBean {
    private int playerId;
    /**
     * Boxed with no setter, so it stays null unless parsed data supplies it; unboxing a null
     * throws.
     */
    private Integer difficultyLevel;
    private DataBean data;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public Integer getDifficultyLevel() {
        return difficultyLevel;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Integer gameScore;
        private Integer gameTime;
        /**
         * Boxed Boolean whose accessor is getIsFinished, after the field name; callers must handle
         * null before they test it.
         */
        private Boolean isFinished;
        /**
         * wrong, correct and total have only getters, and no code here checks that wrong plus
         * correct equals total.
         */
        private Integer wrong;
        private Integer correct;
        private Integer total;

        public Integer getGameScore() {
            return gameScore;
        }

        public void setGameScore(Integer gameScore) {
            this.gameScore = gameScore;
        }

        public Integer getGameTime() {
            return gameTime;
        }

        public void setGameTime(Integer gameTime) {
            this.gameTime = gameTime;
        }

        public Boolean getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(Boolean isFinished) {
            this.isFinished = isFinished;
        }

        public Integer getWrong() {
            return wrong;
        }

        public Integer getCorrect() {
            return correct;
        }

        public Integer getTotal() {
            return total;
        }
    }
}
