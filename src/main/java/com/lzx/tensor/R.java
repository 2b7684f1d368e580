package com.lzx.tensor;

public final class R {
    private R() {
    }

    public static final class array {
        public static int tfe_pe_device_name = 2130903040;
        public static int tfe_pe_models_array = 2130903041;
        public static int tfe_pe_tracker_array = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int purple_500 = 2131100407;
        public static int purple_700 = 2131100408;
        public static int teal_200 = 2131100421;
        public static int teal_700 = 2131100422;
        public static int white = 2131100437;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 2131231028;
        public static int icn_chevron_up = 2131231047;
        public static int rounded_edge = 2131231139;
        public static int tfl2_logo = 2131231150;

        private drawable() {
        }
    }

    public static final class string {
        public static int tfe_pe_app_name = 2131820817;
        public static int tfe_pe_gpu_error = 2131820818;
        public static int tfe_pe_request_permission = 2131820819;
        public static int tfe_pe_tv_classification_value = 2131820820;
        public static int tfe_pe_tv_device = 2131820821;
        public static int tfe_pe_tv_fps = 2131820822;
        public static int tfe_pe_tv_model = 2131820823;
        public static int tfe_pe_tv_pose_classification = 2131820824;
        public static int tfe_pe_tv_score = 2131820825;
        public static int tfe_pe_tv_tracking = 2131820826;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_main_tensor = 2131558443;
        public static int bottom_sheet_layout = 2131558461;
        public static int view_tensor_flow = 2131558683;

        private layout() {
        }
    }

    public static final class id {
        public static int bottom_sheet = 2131361905;
        public static int bottom_sheet_arrow = 2131361906;
        public static int spnDevice = 2131362541;
        public static int spnModel = 2131362542;
        public static int spnTracker = 2131362543;
        public static int surfaceView = 2131362573;
        public static int swPoseClassification = 2131362574;
        public static int toolbar = 2131362618;
        public static int tvClassificationValue1 = 2131362630;
        public static int tvClassificationValue2 = 2131362631;
        public static int tvClassificationValue3 = 2131362632;
        public static int tvFps = 2131362633;
        public static int tvScore = 2131362634;
        public static int tv_bones = 2131362658;
        public static int tv_fps = 2131362701;
        public static int vClassificationOption = 2131362807;
        public static int vTrackerOption = 2131362808;

        private id() {
        }
    }

    public static final class style {
        public static int Theme_PoseEstimation = 2131886718;

        private style() {
        }
    }
}
