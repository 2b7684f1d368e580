/*
 * A holder with getters only: one game category with its games, each game having an id, a name and
 * a cover file.
 */
package com.lzx.interaction.bean;

import java.util.List;

/**
 * 分类管理：一个游戏类型及其下的游戏资源
 */
public class ClassificationControlBean {
    private String gameType;
    private String gameTypeDesc;
    /**
     * No default is set, so this stays null when no list is filled in.
     */
    private List<ResourcesBean> resources;

    public String getGameType() {
        return gameType;
    }

    public String getGameTypeDesc() {
        return gameTypeDesc;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public static class ResourcesBean {
        /**
         * An Integer here, while GameOverDataBean keeps gameId as a String, so callers must
         * convert between the two.
         */
        private Integer gameId;
        private String gameName;
        private CoverFileBean coverFile;

        public Integer getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public CoverFileBean getCoverFile() {
            return coverFile;
        }
    }

    /**
     * 封面文件
     */
    public static class CoverFileBean {
        /**
         * The only cover field; consumers load the image from this URL.
         */
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
