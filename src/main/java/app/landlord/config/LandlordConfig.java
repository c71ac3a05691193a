package app.landlord.config;

/**
 * UI 统一管理 尺寸、间距参数
 */
public class LandlordConfig {
    /**
     * slideDistance and bottomOffset pass through dip2px, so they are dp. dealDelay is a
     * postDelayed delay in ms.
     */
    public static int cardWidth = 84;
    public static int cardHeight = 107;

    public static int cardSpacing = 28;

    public static int smallCardSpacing = 28;
    public static int landlordWidth = 35;
    public static int overlapStep = 17;
    public static int offset = 0;
    public static int bottomOffset = 15;
    //地主牌动画距离
    public static int slideDistance = 20;
    public static long shortDuration = 120;
    public static long mediumDuration = 200;
    public static long longDuration = 400;
    public static long flyDuration = 400;
    //动画延时时间
    public static long dealDelay = 100;

    public static float textPadding = 15;
    // A selected hand card sits at bottomOffset, an unselected one at offset (dp).
    public static int selectedMargin = bottomOffset;
    public static int normalMargin = offset;
    public static long animDuration = shortDuration;
    // The landlord cards turn in two phases: 1/flipDivisor of flipDuration, then the rest.
    public static float flipDivisor = 3;
    public static long flipDuration = 600;
    public static long faceSwapDelay = 50;
}
