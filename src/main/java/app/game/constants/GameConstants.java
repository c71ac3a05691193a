package app.game.constants;

/**
 * Mutable static tuning values shared across the game; none of the fields are final.
 */
public class GameConstants {

    public static int firstLimit = 88;
    public static int secondLimit = 112;
    public static int thirdLimit = 30;
    public static int fourthLimit = 17;
    public static int unusedValue = 0;
    public static int fifthLimit = 15;
    public static long durationMillis = 200L;
    /**
     * Bottom margin (dp) of a raised card in the stare game's hand.
     */
    public static int liftedMargin = 15;
}
