package com.lzx.face;

public final class R {
    private R() {
    }
    public static final class attr {
        private attr() {}
        public static int FaceAnimationFrameColor = 0x7f040000;
        public static int FaceAnimationFrameWidth = 0x7f040001;
        public static int FaceBackgroundCircleColor = 0x7f040002;
        public static int FaceInterval = 0x7f040003;
    }
    public static final class color {
        private color() {}
        public static int face_color_face_animator_circle = 0x7f060071;
        public static int face_color_face_animator_circle_bg = 0x7f060072;
    }
    public static final class dimen {
        private dimen() {}
        public static int face_dimen_circle_interval = 0x7f070217;
        public static int face_dimen_face_stroke_width = 0x7f070218;
        public static int face_style_prompt_icon_margins = 0x7f070219;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_face_back = 0x7f08012e;
        public static int user_face_oval = 0x7f0801c3;
        public static int user_ic_face_light = 0x7f0801c4;
        public static int user_ic_face_occlusion = 0x7f0801c5;
        public static int user_ic_face_screen = 0x7f0801c6;
        public static int user_ic_settings = 0x7f0801c9;
    }
    public static final class id {
        private id() {}
        public static int bounding = 0x7f0a0077;
        public static int faceAnimationView = 0x7f0a0135;
        public static int faceVisibleView = 0x7f0a0137;
        public static int iv_face_light = 0x7f0a01a9;
        public static int iv_face_occlusion = 0x7f0a01aa;
        public static int iv_face_screen = 0x7f0a01ab;
        public static int iv_image_1 = 0x7f0a01b2;
        public static int iv_image_2 = 0x7f0a01b3;
        public static int iv_settings = 0x7f0a01c7;
        public static int previewView = 0x7f0a027e;
        public static int tv_face_occlusion = 0x7f0a0385;
        public static int tv_face_status = 0x7f0a0386;
    }
    public static final class layout {
        private layout() {}
        public static int user_view_face = 0x7f0d00f9;
    }
    public static final class string {
        private string() {}
        public static int face_by_the_middle = 0x7f11006b;
        public static int face_directly_opposite = 0x7f11006c;
        public static int face_hint = 0x7f11006d;
        public static int face_multiple_people = 0x7f11006e;
        public static int face_recognition = 0x7f11006f;
        public static int no_face_detected = 0x7f1100e5;
    }
    public static final class style {
        private style() {}
        public static int face_style_preview = 0x7f12047b;
        public static int face_style_prompt_icon = 0x7f12047c;
        public static int face_style_prompt_text = 0x7f12047d;
        public static int face_style_setting = 0x7f12047e;
        public static int face_style_status = 0x7f12047f;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] FaceViewAttr = { 0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003 };
        public static int FaceViewAttr_FaceAnimationFrameColor = 0;
        public static int FaceViewAttr_FaceAnimationFrameWidth = 1;
        public static int FaceViewAttr_FaceBackgroundCircleColor = 2;
        public static int FaceViewAttr_FaceInterval = 3;
    }
}
