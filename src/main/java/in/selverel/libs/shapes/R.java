package in.selverel.libs.shapes;

public final class R {
    private R() {}

    public static final class attr {
        public static final int border = 2130968639;
        public static final int border_color = 2130968641;
        public static final int color = 2130968720;
        // Rectangle, Triangle
        public static final int points = 2130969013;
        // Circle
        public static final int pivotX = 2130969011;
        public static final int pivotY = 2130969012;
        public static final int radius = 2130969025;
        private attr() {}
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2131755051;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] Circle = {
                2130968639,
                2130968641,
                2130968720,
                2130969011,
                2130969012,
                2130969025
        };
        public static final int Circle_border = 0;
        public static final int Circle_border_color = 1;
        public static final int Circle_color = 2;
        public static final int Circle_pivotX = 3;
        public static final int Circle_pivotY = 4;
        public static final int Circle_radius = 5;


        public static final int[] Rectangle = {
                2130968720,
                2130969013
        };
        public static final int Rectangle_color = 0;
        public static final int Rectangle_points = 1;

        public static final int[] Square = {
                2130968639,
                2130968641,
                2130968720
        };
        public static final int Square_border = 0;
        public static final int Square_border_color = 1;
        public static final int Square_color = 2;

        public static final int[] Triangle = {
                2130968720,
                2130969013
        };
        public static final int Triangle_color = 0;
        public static final int Triangle_points = 1;
    }
}
