package com.lzx.camera;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int camera_controller_bg = 2131230933;
        public static int ic_direction_rotation = 2131231018;
        public static int ic_mirror_flip = 2131231033;
        public static int ic_setting_camera = 2131231041;
        public static int shape_face_rectangle_land = 2131231141;
        public static int shape_face_rectangle_port = 2131231142;
        public static int shape_mlkit_divider = 2131231143;
        public static int user_ic_settings = 2131231177;

        private drawable() {
        }
    }

    public static final class id {
        /**
         * 方向旋转
         */
        public static int in_direction_rotation = 2131362163;
        /**
         * 镜像翻转
         */
        public static int in_mirror_flip = 2131362165;
        public static int iv_setting_icon = 2131362248;
        /**
         * 根布局
         */
        public static int rootLayout = 2131362463;
        /**
         * 相机数量
         */
        public static int tv_number_cameras = 2131362737;
        public static int tv_setting_describe = 2131362764;
        public static int tv_setting_title = 2131362765;

        private id() {
        }
    }

    public static final class layout {
        /**
         * 设置弹出窗口
         */
        public static int popup_setting = 2131558609;
        public static int item_popup_setting = 2131558523;

        private layout() {
        }
    }
}
