/*
 * Holds the event names that publishers and subscribers of game start, game end, instrument,
 * somatosensory and game-over data events must share exactly.
 */
package com.lzx.interaction.bus;

public class GameDataBus {
    //开始游戏
    public static String eventStartGame = "EVENT_GAME_START";

    //游戏结束
    public static String eventStopGame = "EVENT_GAME_END";

    //仪器设备数据
    public static String eventInstrument = "EVENT_DATA_INSTRUMENT";

    //体感数据
    public static String eventSomatosensory = "EVENT_DATA_SOMATOSENSORY";

    //游戏结束数据
    public static String eventGameOverData = "EVENT_DATA_GAME_OVER";

}
