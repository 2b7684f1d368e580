/*
 * Converts pose results into strings for the game side. conversion sorts people by nose x and
 * numbers them from 1. For each person it builds a map of thirteen labelled key points scaled to
 * screen pixels by getEntity, and Gson turns the maps into a JSON array. analysisSomatosensory
 * chooses by GameConfig: body tilt for GAME_GKXZ, or arm angles passed through CalculationFactory
 * for GAME_JJXS, each with its own fallback string.
 */
package com.lzx.interaction.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.lzx.interaction.bean.SomatosensoryGameBean;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.tensor.data.BodyPart;
import com.lzx.tensor.data.KeyPoint;
import com.lzx.tensor.data.Person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MLSkeletonUtils {


    public static String conversion(GameConfig config, List<Person> personList) {
        // Sorting reorders the caller's list in place, and the player IDs then follow
        // left-to-right nose x in frame coordinates; for example, noses at x 400 and 120 get IDs 2
        // and 1.
        Collections.sort(personList, new Comparator<Person>() {
            @Override
            public int compare(Person o1, Person o2) {
                return Float.compare(o1.getKeyPoints().get(BodyPart.NOSE.getPosition()).getCoordinate().x,
                        o2.getKeyPoints().get(BodyPart.NOSE.getPosition()).getCoordinate().x);
            }
        });
        List<Map<String, Object>> mapArrayList = new ArrayList<>();
        int i = 0;
        for (Person person : personList) {
            Map<String, Object> stringSkeletalMap = new HashMap<>();
            i++;
            stringSkeletalMap.put("playerID", i);
            stringSkeletalMap.put("TYPE_NOSE", getEntity("鼻子", BodyPart.NOSE, person));
            LogUtils.e("当前鼻子的X轴：" + (person.getKeyPoints().get(BodyPart.NOSE.getPosition()).getCoordinate().x));
            stringSkeletalMap.put("TYPE_LEFT_SHOULDER", getEntity("左肩", BodyPart.LEFT_SHOULDER, person));
            stringSkeletalMap.put("TYPE_RIGHT_SHOULDER", getEntity("右肩", BodyPart.RIGHT_SHOULDER, person));
            stringSkeletalMap.put("TYPE_LEFT_ELBOW", getEntity("左肘", BodyPart.LEFT_ELBOW, person));
            stringSkeletalMap.put("TYPE_RIGHT_ELBOW", getEntity("右肘", BodyPart.RIGHT_ELBOW, person));
            stringSkeletalMap.put("TYPE_LEFT_WRIST", getEntity("左手腕", BodyPart.LEFT_WRIST, person));
            stringSkeletalMap.put("TYPE_RIGHT_WRIST", getEntity("右手腕", BodyPart.RIGHT_WRIST, person));
            stringSkeletalMap.put("TYPE_LEFT_HIP", getEntity("左髋", BodyPart.LEFT_HIP, person));
            stringSkeletalMap.put("TYPE_RIGHT_HIP", getEntity("右髋关节", BodyPart.RIGHT_HIP, person));
            stringSkeletalMap.put("TYPE_LEFT_KNEE", getEntity("左膝", BodyPart.LEFT_KNEE, person));
            stringSkeletalMap.put("TYPE_RIGHT_KNEE", getEntity("右膝", BodyPart.RIGHT_KNEE, person));
            stringSkeletalMap.put("TYPE_LEFT_ANKLE", getEntity("左脚踝", BodyPart.LEFT_ANKLE, person));
            stringSkeletalMap.put("TYPE_RIGHT_ANKLE", getEntity("右脚踝", BodyPart.RIGHT_ANKLE, person));
            mapArrayList.add(stringSkeletalMap);
        }
        // An empty person list gives null rather than an empty JSON array.
        if (mapArrayList.size() > 0) {
            return new Gson().toJson(mapArrayList);
        }
        return null;
    }

    public static Skeletal getEntity(String msg, BodyPart bodyPart, Person person) {
        KeyPoint keyPoint = person.getKeyPoints().get(bodyPart.getPosition());
        // Scale factors from the 640x480 frame to the screen; 1920x1080 gives 3 and 2.25.
        float scaleX = ScreenUtils.getScreenWidth() / 640f;
        float scaleY = ScreenUtils.getScreenHeight() / 480f;
        // The score stored with every point is the person's overall score, not the key point's own
        // score; screen size is read again on each call.
        return new Skeletal(msg, bodyPart.getPosition(), person.getScore(), keyPoint.getCoordinate().x * scaleX, keyPoint.getCoordinate().y * scaleY);
    }

    public static String analysisSomatosensory(GameConfig config, Person person) {
        if (config == GameConfig.GAME_GKXZ) {
            // "-1,0" covers both a missing person and a key point below the score threshold.
            // Otherwise the flag is 1 with the computed angle, or 0 with whatever angle the bean
            // holds when getDataScore rejected a (0,0) point.
            if (person == null) return "-1,0";
            SomatosensoryGameBean bodyTiltAngle = GameCameraUtils.getBodyTiltAngle(person);
            if (bodyTiltAngle == null) return "-1,0";
            return dataConcatenation(bodyTiltAngle.getAction() == -1 ? 0 : 1, bodyTiltAngle.getAngle());
        } else if (config == GameConfig.GAME_JJXS) {
            // The fallback keeps the three-field left,right,flag shape of CalculationFactory's
            // string. A bean flagged -1 still passes here, and its angle is used even though none
            // was computed.
            if (person == null) return "0,0,0";
            SomatosensoryGameBean armVerticalAngleLeft = GameCameraUtils.getArmVerticalAngleLeft(person);
            SomatosensoryGameBean armVerticalAngleRight = GameCameraUtils.getArmVerticalAngleRight(person);
            if (armVerticalAngleLeft == null || armVerticalAngleRight == null) return "0,0,0";
            return CalculationFactory.getFactoryData(armVerticalAngleLeft.getAngle(), armVerticalAngleRight.getAngle());
        }
        // Any other config gives an empty string.
        return "";
    }

    private static String dataConcatenation(Object... parame) {
        String str = "";
        for (Object object : parame) {
            // The comma is added only once str is non-empty; for example, (1, 45) gives "1,45".
            if (!TextUtils.isEmpty(str)) str += ",";
            str += object;
        }
        return str;
    }

    /**
     * The fields have no getters; Gson reads the fields directly, so msg, type, score, pointX and
     * pointY become the JSON keys of each key point.
     */
    public static class Skeletal {
        private String msg;
        private int type;
        private float score;
        private float pointX;
        private float pointY;

        public Skeletal(String msg, int type, float score, float pointX, float pointY) {
            this.msg = msg;
            this.type = type;
            this.score = score;
            this.pointX = pointX;
            this.pointY = pointY;
        }
    }
}
