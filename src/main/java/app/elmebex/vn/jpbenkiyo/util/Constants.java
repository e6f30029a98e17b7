package app.elmebex.vn.jpbenkiyo.util;

/**
 * Values shared by the contest screens and the server's data.
 */
public class Constants {
    /** Separates the answers of a question, and a passage from its question. */
    public static final String CHARACTER_SPLIT_ANSWER = "\u203b";

    /**
     * The questions of a past exam (kyu 1 to 4) where a section starts, as plain decimals; the
     * last entry is the exam's last question. Sections 1 and 2 (and 3 at kyu 1) may open with a
     * passage.
     */
    public static final String[] POSITION_SET_KYU_1 = {"0", "2", "4", "5"};
    public static final String[] POSITION_SET_KYU_2 = {"0", "2", "4", "5"};
    public static final String[] POSITION_SET_KYU_3 = {"0", "2", "4", "5"};
    public static final String[] POSITION_SET_KYU_4 = {"0", "2", "4", "5"};

    /** The keyIds of the listening questions of each level that come with a picture. */
    public static final int[] POS_IMAGE_N1 = {2};
    public static final int[] POS_IMAGE_N2 = {2};
    public static final int[] POS_IMAGE_N3 = {2};
    public static final int[] POS_IMAGE_N4 = {2};
    public static final int[] POS_IMAGE_N5 = {2};
}
