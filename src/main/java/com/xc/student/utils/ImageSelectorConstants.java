/*
 * Holds constant keys and settings for a multi-image selector. They include the fragment tag;
 * string keys for results, defaults, the camera and shot-image options, the source, the topic
 * title and the back flag; and the single-select mode. They also set a default limit of nine
 * images, pipe and comma separators, and a three-column grid. Keys are matched by their string
 * values, so the writing side and the reading side must both use these fields.
 */
package com.xc.student.utils;

public class ImageSelectorConstants {

    // fragment tag标志
    public static final String FRAGMENT_TAG = "MultiImageSelectorFragment";

    // 结果数据key
    public static final String SELECT_RESULT_KEY = "select_result";
    public static final String SELECT_RESULT_FOR_HEADER_KEY = "select_result_for_header";
    public static final String DEFAULT_RESULT_KEY = "default_result";
    public static final String MAX_SELECT_COUNT_KEY = "max_select_count";
    public static final String SHOW_CAMERA_KEY = "show_camera";
    public static final String SHOT_IMAGE_KEY = "shot_image";
    //表明来自或哪个类的标识
    public static final String FROM_KEY = "from";

    public static final String TOPIC_TITLE_KEY = "topic_title";
    public static final String IS_BACK_KEY = "is_back";

    // 选择模式
    public static final int MODE_SINGLE = 1;

    // 默认最大选择数目
    public static final int MAX_SELECT_COUNT_DEFAULT = 9;

    // 使用分割符
    public static final String PIPE_SEPARATOR  = "|";
    public static final String COMMA_SEPARATOR  = ",";

    // 每行显示数目
    public static final int GRID_COLUMNS = 3;

}
