/*
 * Holds app-wide constants: share-permission levels, update states, numeric push-channel codes,
 * message-edit actions, verification types, carrier codes and album query defaults. Most string
 * constants are SP_ key names; the ones ending in an underscore read as prefixes, and two are
 * templates with a pair of %s placeholders. Two maps work as a chain: languageMap turns a display
 * name into a country code, and languageConfig turns that code into a language code.
 */
package com.ixroto.base.constant

import java.util.Locale

/**
 * Everything here is a compile-time const except languageMap and languageConfig, which are built
 * when the object is first accessed.
 */
object Constant {
    // 正常触发分享视频功能情况
    // 仅可看分享视频
    const val SHARE_TYPE_ONLY_LOOK = 1

    // 可看，可视频
    const val SHARE_TYPE_LOOK_AND_VIDEO = 2

    // 可查看，可视频，可通话
    const val SHARE_TYPE_LOOK_AND_VIDEO_AND_CALL = 3

    // 更新成功
    const val UPDATE_STATE_SUCCESS = 0

    // 更新失败
    const val UPDATE_STATE_FAIL = 1

    // 更新进行中
    const val UPDATE_STATE_LOADING = 2

    // 有最新版本
    const val UPDATE_STATE_NEW = 3

    /**
     * Holds the same value as QC_CODE_SHARE_APP_ID, but the two are separate constants, so
     * changing one leaves the other as it is.
     */
    const val APP_ID = "4"

    // 高清视频类型
    const val SP_LIVE_HD_TYPE = "live_hp_type_"

    // 设备离线时间
    const val SP_LIVE_OFFLINE_TIME = "live_offline_time_"

    // 二维码分享appId
    const val QC_CODE_SHARE_APP_ID = "4"

    // 教程
    const val SP_GUIDE = "guide"

    // 登录
    const val SP_LOGIN = "login"

    // token
    const val SP_TOKEN = "token"

    // push信息
    const val SP_PUSH_INFO_TK = "push_info_token"

    // push信息
    const val SP_PUSH_INFO_REGISTER_ID = "push_info_register_id"

    // 通知
    const val SP_NOTICE_OPEN = "notice_open"

    // 保持屏幕常亮
    const val SP_SERVICE_OPEN = "service_open"

    // 悬浮视频
    const val SP_FLOAT_VIDEO_OPEN = "float_video_open"

    const val SP_LANGUAGE_CODE = "language_code"

    const val SP_BIND_TIME = "bind_time_"

    /**
     * These codes do not follow declaration order: GCM is 1, XIAOMI 4, MEIZU 5, and HUAWEI through
     * HONER run 6 to 9.
     */
    const val HUAWEI = 6

    const val VIVO = 7

    const val OPPO = 8

    const val HONER = 9

    const val XIAOMI = 4

    const val MEIZU = 5

    const val GCM = 1

    const val SP_DECODE_OPEN = "decode_open"

    const val SP_IF_CSTO = "if_csto_"

    const val SP_LTE_SINGLE = "lte_single_"

    const val SP_LTE_TYPE = "lte_type_"

    const val SP_PTZ_UP_DOWN_MIRROR = "ptz_up_down_mirror_"

    const val SP_PTZ_LEFT_RIGHT_MIRROR = "ptz_left_right_mirror_"

    // 设备列表总数
    const val SP_DEVICE_ALL_COUNT = "device_all_count"

    // 保存账号
    const val SP_SAVE_ACCOUNT = "save_account"

    // 设备更新版本
    const val SP_DEVICE_UPDATE_VER = "device_update_ver_"

    // 保存登录方式key
    const val SP_LOGIN_MODE = "login_mode"

    // 保存登录信息
    const val SP_LOGIN_SAVE = "login_save"

    // 保存展示在直播列表的设备did
    const val SP_SAVE_LIVE_DEVS = "liveDevs_uid_"

    // 直播分屏方式
    const val SP_SAVE_LIVE_SCREEN_TYPE = "live_screen"

    // 保存电池电量
    const val SP_BATTERY_VOLUME = "battery_volume_"

    // 告警开关
    const val SP_ALARM_CHECKED = "alarm_checked_"

    // 智能帮手开关
    const val SP_AI_HELPER_CHECKED = "ai_helper_checked_"

    /**
     * Only the string value, with its "h2564" spelling, forms the stored key, so editing that
     * string stops earlier stored entries from being found.
     */
    const val SP_DEVICE_IS_SUPPORT_H265 = "device_is_support_h2564_"

    const val SP_DEVICE_FLASH_VERSION = "device_flash_version_"

    // 设备厂商
    const val SP_DEVICE_MANUFACTURE = "device_manufacture_"

    // 保存云存购买的设备ID
    const val SP_NOW_BUY_CLOUD_STORAGE_DID = "now_buy_cloud_storage_did"

    // 保存设备创建时间
    const val SP_CREATE_TIME_TAG = "create_time_%s_%s"

    // 设备图片
    const val SP_DEVICE_PICTURE_1 = "did_picture_1_"

    /**
     * Together with SP_DEVICE_PICTURE_1 and _3, this follows the "did_picture_N_" pattern, which
     * gives three numbered slots.
     */
    const val SP_DEVICE_PICTURE_2 = "did_picture_2_"

    const val SP_DEVICE_PICTURE_3 = "did_picture_3_"

    // 同意协议
    const val SP_AGREE_AGREEMENT = "agree_agreement"

    /**
     * Unlike most device keys here, this ends without an underscore.
     */
    const val SP_DEVICE_HAVE_MOVE_TRACKER = "device_have_move_tracker"

    const val SP_DEVICE_HAVE_ANTI_FLICKER = "device_have_anti_flicker"

    // 消息编辑操作
    const val NEWS_ACTION_EDIT_OPEN = 0

    /**
     * The edit commands take 0 to 3, while the selection states below start at 11.
     */
    const val NEWS_ACTION_EDIT_EXIT = 1

    const val NEWS_ACTION_EDIT_SELECT_ALL = 2

    const val NEWS_ACTION_EDIT_DEL = 3

    const val NEWS_ACTION_EDIT_SELECT = 11

    const val NEWS_ACTION_EDIT_NO_SELECT = 12

    const val NEWS_ACTION_EDIT_BACK = 13

    // 保存是否置顶的key
    const val SP_TOP_TIME_TAG = "top_time_%s_%s"

    /**
     * Ends with an underscore, unlike SP_NOW_BUY_CLOUD_STORAGE_DID.
     */
    const val SP_NOW_BUY_CLOUD_STORAGE_ORDER_NO = "now_buy_cloud_storage_order_no_"

    // 跳转到设置密码
    const val JUMP_TYPE_SET_PWD = 97

    const val APP_TAG = "philips"

    /**
     * Declared as a Long literal. The verification types below reuse values: VERIFY_TYPE_PHONE and
     * VERIFY_TYPE_RESET_PHONE are both 2, and the two email types are both 4, so the value alone
     * cannot tell login from reset.
     */
    const val VERIFY_SMS_DELAY = 120L

    // 重置密码 - 通过手机
    const val VERIFY_TYPE_RESET_PHONE = 2

    // 重置密码 - 通过邮箱
    const val VERIFY_TYPE_RESET_EMAIL = 4

    // 绑定手机
    const val VERIFY_TYPE_BIND_PHONE = 1

    // 绑定邮箱
    const val VERIFY_TYPE_BIND_EMAIL = 3

    // 手机登录
    const val VERIFY_TYPE_PHONE = 2

    // 邮箱登录
    const val VERIFY_TYPE_EMAIL = 4

    // 一键登录协议地址
    const val ONE_KEY_LOGIN_AGREE_URL = "https://wap.cmpassport.com/resources/html/contract.html"

    /**
     * Each value is Locale.country, which is the upper-cased country argument: "English" gives
     * Locale.UK's "GB", and "Português" gives "PT-BR".
     */
    val languageMap: Map<String, String> = mapOf(
        "简体中文" to Locale.CHINA.country,
        "English" to Locale.UK.country,
        "แบบไทย" to Locale("th", "TH").country,
        "Tiếng Việt" to Locale("vi", "VI").country,
        "español" to Locale("es", "ES").country,
        "عربي" to Locale("ar", "AR").country,
        "Português" to Locale("pt", "PT-BR").country,
        "Melayu" to Locale("ms", "MS").country,
        "Türkçe" to Locale("tr", "TR").country,
        "Русский" to Locale("ru", "RU").country
    )
    /**
     * Its keys must match languageMap's values for the chain to resolve. For example, "English"
     * gives "GB", which gives "en", and "Português" gives "PT-BR", which gives "pt".
     */
    val languageConfig: Map<String, String> = mapOf(
        Locale.CHINA.country to Locale.CHINA.language,
        Locale.UK.country to Locale.UK.language,
        "TH" to "th",
        "VI" to "vi",
        "ES" to "es",
        "AR" to "ar",
        "PT-BR" to "pt",
        "MS" to "ms",
        "TR" to "tr",
        "RU" to "ru"
    )


    // 运营商
    // 移动
    const val CHAIN_CMCC = 46000

    // 联通
    const val CHAIN_UNICOM = 46001

    // 电信
    const val CHAIN_TELECOM = 46011


    // 相册默认查询全部设备
    const val ALBUM_QUERY_DEV_DEFAULT = "allDev"

    // 相册默认查询全部时间
    const val ALBUM_QUERY_TIME_DEFAULT = "allTime"


}
