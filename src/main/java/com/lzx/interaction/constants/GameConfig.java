/*
 * Catalogue of 18 games, each with a unique numeric code, a display title and the interaction
 * category it belongs to.
 */
package com.lzx.interaction.constants;

public enum GameConfig {
    GAME_JTLY(101, "星河逐梦", CategoryConfig.INTERACTION_NH),
    /**
     * Constants are not declared in code order (103 comes before 102, 402 before 401), so values()
     * is not sorted by code.
     */
    GAME_YWZQ(103, "一跃千里", CategoryConfig.INTERACTION_NH),
    GAME_YGTQ(102, "破雨前行", CategoryConfig.INTERACTION_NH),
    GAME_ZYSQ(104, "智桥飞跃", CategoryConfig.INTERACTION_NH),

    GAME_FCDC(201, "极速超越", CategoryConfig.INTERACTION_JD),
    GAME_LZSY(202, "泳无止境", CategoryConfig.INTERACTION_JD),
    GAME_JPRF(203, "拳速前进", CategoryConfig.INTERACTION_JD),
    GAME_JDXLY(204, "活力拳击", CategoryConfig.INTERACTION_JD),

    GAME_CBBJ(301, "深海智航", CategoryConfig.INTERACTION_MB),
    GAME_LWBJ(302, "星际奇航", CategoryConfig.INTERACTION_MB),
    /**
     * The hundreds digit of a code does not always match the category code: 501 and 502 belong to
     * category 3, and 503, 601, 602 and 603 also differ. Read the category from
     * getCategoryConfig() rather than deriving it from the code.
     */
    GAME_TCJL(501, "食趣精灵", CategoryConfig.INTERACTION_MB),
    GAME_QQPD(502, "气球奇遇", CategoryConfig.INTERACTION_MB),

    GAME_JJXS(402, "飞行挑战", CategoryConfig.INTERACTION_TG),
    GAME_GKXZ(401, "平衡大师", CategoryConfig.INTERACTION_TG),

    GAME_LQCD(601, "动感篮球", CategoryConfig.INTERACTION_TG),

    GAME_POSS_TZ(602, "模仿大师", CategoryConfig.INTERACTION_SR),

    GAME_SGCK(503, "水果忍者", CategoryConfig.INTERACTION_TG),

    GAME_TKFX(603, "情绪星球", CategoryConfig.INTERACTION_SR),


    ;

    private int code; // 游戏编码
    private String title;//游戏标题

    private CategoryConfig categoryConfig;//游戏对应游戏类型

    private GameConfig(int code, String title, CategoryConfig categoryConfig) {
        this.code = code;
        this.title = title;
        this.categoryConfig = categoryConfig;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public CategoryConfig getCategoryConfig() {
        return categoryConfig;
    }
}
