/*
 * Lists five interaction categories, each with a display title and a numeric code from 1 to 5 that
 * GameConfig entries point to.
 */
package com.lzx.interaction.constants;

public enum CategoryConfig {
    INTERACTION_NH("呐喊互动", 1),

    INTERACTION_JD("击打互动", 2),

    INTERACTION_MB("面部互动", 3),

    INTERACTION_TG("体感互动", 4),

    INTERACTION_SR("双人互动", 5);

    private String title;
    private Integer code;

    private CategoryConfig(String title, Integer code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCode() {
        return code;
    }
}
