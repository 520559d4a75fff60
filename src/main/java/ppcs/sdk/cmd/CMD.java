/*
 * Defines the binary messages exchanged with a device over a control channel. Each nested class
 * pairs a request code with a response code, offers a static createBuffer that packs a
 * little-endian request payload, and usually offers a response class whose constructor unpacks a
 * received byte array. getCmdObjectByData is the receive-side entry point: it maps a response code
 * to the matching response class and passes it the raw bytes. Every builder allocates a
 * zero-filled ByteBuffer, writes fields, rewinds and copies out the whole capacity, so unwritten
 * tail bytes are sent as zeros. Most parsers skip the first four bytes and read fields at fixed
 * offsets from 4, so a packet shorter than its layout makes indexing or System.arraycopy throw.
 */
package ppcs.sdk.cmd;

import com.sdk.debug.LogUtils;
import com.sdk.util.ByteUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Outer holder with no instance state. Its only method is the static dispatcher, and every type
 * nested directly in it is static, so any message can be referenced as CMD.X.Y without an
 * enclosing instance.
 */
public class CMD {

    /**
     * Turns a response code into a parsed object by constructing the matching nested response
     * class with mData. Switch labels must be compile-time constants, so only static final codes
     * can appear here; the non-final code fields further down cannot. An unmatched code returns
     * the initial empty String, and the keep-alive code returns a bare Object without reading
     * mData, so callers must test the runtime type before casting. Any exception from a
     * constructor, such as an index error on a short packet, propagates out of this method.
     */
    public static Object getCmdObjectByData(int json_ret, byte[] mData) {
        // The default result for codes no case matches. It is an empty String rather than null, so
        // a caller's instanceof check fails quietly instead of dereferencing null.
        Object tempObj = "";
        switch (json_ret) {

            // The small codes (2, 6, 7, 0x0010) share this switch with the 0x03xx to 0x81xx codes.
            // Java rejects duplicate case values at compile time, so adding a code that collides
            // with an existing one fails the build rather than misrouting replies.
            case CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP:
                tempObj = new CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP(
                        mData);
                break;
            // Speaker start and stop have separate codes, 6 and 7, but identical layouts: one
            // result int at offset 4.
            case CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START:
                tempObj = new CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START(
                        mData);
                break;
            case CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_STOP:
                tempObj = new CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_STOP(
                        mData);
                break;
            // CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN names both an int constant and a nested class. As
            // a case label it resolves to the constant 0x0010; after new it resolves to the class.
            case CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN:
                tempObj = new CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN(mData);
                break;

            // Event-list replies are decoded in full here, including every SAvEvent2 record the
            // packet holds, so the whole list is parsed synchronously in the caller's thread.
            case CMD.IOCTRL_USER_IPCAM_LISTEVENT.IOTYPE_USER_IPCAM_LISTEVENT_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_LISTEVENT.IOTYPE_USER_IPCAM_LISTEVENT_RESP(
                        mData);
                break;
            // Device-info parsing also derives the card-present, download and cloud flags, and it
            // writes several log lines per reply.
            case CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_RESP(
                        mData);
                break;
            case IOCTRL_USER_IPCAM_SET_VIDEOMODE.IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_SET_VIDEOMODE.IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP(
                        mData);
                break;
            case IOCTRL_USER_IPCAM_GET_VIDEOMODE.IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_GET_VIDEOMODE.IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP(
                        mData);
                break;
            case IOCTRL_USER_IPCAM_SETPASSWORD.IOTYPE_USER_IPCAM_SETPASSWORD_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_SETPASSWORD.IOTYPE_USER_IPCAM_SETPASSWORD_RESP(
                        mData);
                break;
            case CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP(
                        mData);
                break;
            case CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_RESP:
                tempObj = new CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_RESP(
                        mData);
                break;
            case CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP:
                tempObj = new CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_RESP(
                        mData);
                break;
            case CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP(
                        mData);
                break;
            // Set and get time-zone replies use different classes with different layouts. The set
            // reply carries only a result int at 4; the get reply is parsed from a structure of at
            // least 284 bytes.
            case CMD.IOTYPE_USER_IPCAM_SET_TIMEZONE.IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SET_TIMEZONE.IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP(
                        mData);
                break;
            case CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP(
                        mData);
                break;
            // Environment labels come from IOTYPE_GET_ENVIRONMENT and IOTYPE_SET_ENVIRONMENT.
            // IOCTRL_USER_IPCAM_ENVIRONMENT holds the same numbers as non-final fields, which
            // cannot be case labels.
            case CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_USER_IPCAM_GET_ENVIRONMENT_RESP:
                tempObj = new CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_GET_ENVIRONMENT_RESP(
                        mData);
                break;
            case CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_USER_IPCAM_SET_ENVIRONMNT_RESP:
                tempObj = new CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_SET_ENVIRONMENT_RESP(
                        mData);
                break;
            case CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_RESP:
                tempObj = new CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_RESP(
                        mData);
                break;
            case CMD.IOCTRL_SET_LED_STATE.IOTRL_SET_LED_STATE_RESP:
                tempObj = new CMD.IOCTRL_SET_LED_STATE.IOTRL_SET_LED_STATE_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_CAMERA_RENAME.IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_CAMERA_RENAME.IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP(
                        mData);
                break;
            case CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP(
                        mData);
                break;
            case CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP:
                tempObj = new CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP(
                        mData);
                break;
            // The download-start reply gives file size, packet count and packet length. The stop
            // reply in the next case carries only a result int.
            case CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_RESP:
                tempObj = new CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_RESP(
                        mData);
                break;
            case CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP:
                tempObj = new CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP(
                        mData);
                break;
            // The record-flag reply copies one fixed 32-byte flag block, so its size does not
            // depend on the month or range asked for.
            case CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP:
                tempObj = new CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP(
                        mData);
                break;
            case CMD.IOTYPE_ADJUST_PTZ.IOTYPE_ADJUST_PTZ_RESP:
                tempObj = new CMD.IOTYPE_ADJUST_PTZ.IOTYPE_ADJUST_PTZ_RESP(
                        mData);
                break;
            case CMD.IOTYPE_GOTO_PTZ_ORIGIN.IOTYPE_GOTO_PTZ_ORIGIN_RESP:
                tempObj = new CMD.IOTYPE_GOTO_PTZ_ORIGIN.IOTYPE_GOTO_PTZ_ORIGIN_RESP(
                        mData);
                break;
            // The PTZ-info reply is the one constructor here declared private. This call compiles
            // only because the dispatcher sits inside the same top-level class CMD.
            case CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP:
                tempObj = new CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP(
                        mData);
                break;
            // The Wi-Fi list reply clips its record count to the bytes actually received. An empty
            // list leaves the array field null rather than empty.
            case CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_NETINFO.IOTYPE_USER_IPCAM_NETINFO_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_NETINFO.IOTYPE_USER_IPCAM_NETINFO_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SETWIFI.IOTYPE_USER_IPCAM_SETWIFI_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SETWIFI.IOTYPE_USER_IPCAM_SETWIFI_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_VOLUME.IOTYPE_USER_IPCAM_SET_VOLUME_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SET_VOLUME.IOTYPE_USER_IPCAM_SET_VOLUME_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP(
                        mData);
                break;
            // The set and get LCD timeout replies both build
            // IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP, because both share one layout: an int at 4
            // and four reserved bytes at 8.
            case CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_LCD_TIMEOUT_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP(
                        mData);
                break;
            // The get code's constant is spelled TOTYPE_..._TIME_RESP. It is still a distinct
            // final value, 0x9946, so it can sit beside the set code 0x9944.
            case CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.TOTYPE_USER_IPCAM_GET_LCD_TIME_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP:
                tempObj = new CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP(
                        mData);
                break;
            // The keep-alive reply has no parser. A fresh plain Object is returned so the caller
            // can tell a keep-alive apart from the empty-String default without reading mData.
            case CMD.IOTYPE_USER_IPCAM_KEEP_ALIVE.IOTYPE_USER_IPCAM_KEEP_ALIVE_RESP:
                tempObj = new Object();
                break;

            // The battery-level, get-work-mode and set-work-mode replies all place their first int
            // at offset 4. Battery level reads three ints, so it needs at least 16 bytes.
            case CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP(
                        mData);
                break;

            case CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP(
                        mData);
                break;

            case CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP(
                        mData);
                break;

            case CMD.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF.IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF.IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_WARN_LED.IOTYPE_USER_IPCAM_GET_WARN_LED_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_WARN_LED.IOTYPE_USER_IPCAM_GET_WARN_LED_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_RESET.IOTYPE_USER_IPCAM_SET_RESET_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_RESET.IOTYPE_USER_IPCAM_SET_RESET_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_UPGRADE.IOTYPE_USER_IPCAM_SET_UPGRADE_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_UPGRADE.IOTYPE_USER_IPCAM_SET_UPGRADE_RESP(
                        mData);
                break;

            case CMD.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP(
                        mData);
                break;

            case CMD.IOTYPE_USER_IPCAM_SET_FLOW_MOTION.IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_FLOW_MOTION.IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP(
                        mData);
                break;

            // The ICCID status reply reads fixed fields up to offset 103, so a packet under 104
            // bytes throws here.
            case CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP(
                        mData);
                break;
            // Timer-plan add and delete replies are just a result int. The get reply, two cases
            // below, decodes 21 plan slots.
            case CMD.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP:
                tempObj = new IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP:
                tempObj = new IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS.IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_RESP:
                tempObj = new IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS.IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS.IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_RESP:
                tempObj = new IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS.IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_RESP(mData);
                break;
            // The double-light get reply reads a mode int plus four reserved bytes, so it needs 12
            // bytes. The set reply has the same size.
            case CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP:
                tempObj = new IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP:
                tempObj = new IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_RESP:
                tempObj = new IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP:
                tempObj = new IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_SET_AI_INFO.IOTYPE_USER_SET_AI_INFO_RESP:
                tempObj = new IOTYPE_USER_SET_AI_INFO.IOTYPE_USER_SET_AI_INFO_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_SET_ROAD_LAMP_TIME.IOTYPE_USER_SET_ROAD_LAMP_TIME_RESP:
                tempObj = new IOTYPE_USER_SET_ROAD_LAMP_TIME.IOTYPE_USER_SET_ROAD_LAMP_TIME_RESP(mData);
                break;
            // Road-lamp time replies unpack 84 bytes into 7 lists of 24 slots, exactly as the
            // motion-plan get reply does.
            case CMD.IOTYPE_USER_GET_ROAD_LAMP_TIME.IOTYPE_USER_GET_ROAD_LAMP_TIME_RESP:
                tempObj = new IOTYPE_USER_GET_ROAD_LAMP_TIME.IOTYPE_USER_GET_ROAD_LAMP_TIME_RESP(mData);
                break;
            case CMD.IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT.IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_RESP:
                tempObj = new IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT.IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_RESP(mData);
                break;
            case CMD.IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT.IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_RESP:
                tempObj = new IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT.IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_RESP(mData);
                break;
            case CMD.IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT.IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_RESP:
                tempObj = new IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT.IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_RESP(mData);
                break;
            case CMD.IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT.IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_RESP:
                tempObj = new IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT.IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_RESP(mData);
                break;
            // The get and set pet-track codes both build the same reply class, since each carries
            // only a state int at 4.
            case CMD.IOTYPE_USER_PET_TRACK.IOTYPE_USER_GET_PET_TRACK_RESP:
                tempObj = new IOTYPE_USER_PET_TRACK.IOTYPE_USER_SET_GET_PET_TRACK_RESP(mData);
                break;
            case CMD.IOTYPE_USER_PET_TRACK.IOTYPE_USER_SET_PET_TRACK_RESP:
                tempObj = new IOTYPE_USER_PET_TRACK.IOTYPE_USER_SET_GET_PET_TRACK_RESP(mData);
                break;
            // Likewise, both pet-LED codes build one shared reply class with a state int at 4.
            case CMD.IOTYPE_USER_PET_LED.IOTYPE_USER_GET_PET_LED_RESP:
                tempObj = new IOTYPE_USER_PET_LED.IOTYPE_USER_SET_GET_PET_LED_RESP(mData);
                break;
            case CMD.IOTYPE_USER_PET_LED.IOTYPE_USER_SET_PET_LED_RESP:
                tempObj = new IOTYPE_USER_PET_LED.IOTYPE_USER_SET_GET_PET_LED_RESP(mData);
                break;
            // Screen-picture replies differ in size. The set reply holds two ints; the get reply
            // also carries dimensions, five lengths and picture bytes.
            case CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP:
                tempObj = new IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_RESP(
                        mData);
                break;
            case CMD.IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_RESP:
                tempObj = new IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_RESP(mData);
                break;
            case CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP:
                tempObj = new IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP(mData);
                break;
            // The feed-plan set reply reads one int at 4. The get reply in the next case decodes
            // five plan slots.
            case CMD.SMsgIoctrlSetFeedPetPlan.IOTYPE_USER_SET_FEED_PET_PLAN_RESP:
                tempObj = new SMsgIoctrlSetFeedPetPlan.IOTYPE_USER_SET_FEED_PET_PLAN_RESP(mData);
                break;
            case CMD.SMsgIoctrlSetFeedPetPlan.IOTYPE_USER_GET_FEED_PET_PLAN_RESP:
                tempObj = new SMsgIoctrlSetFeedPetPlan.IOTYPE_USER_GET_FEED_PET_PLAN_RESP(mData);
                break;
            // The manual-feed reply reads its state from offset 0, not 4; see its constructor.
            case CMD.SMsgIoctrlFeedPetManual.IOTYPE_USER_FEED_PET_MANUAL_RESP:
                tempObj = new SMsgIoctrlFeedPetManual.IOTYPE_USER_FEED_PET_MANUAL_RESP(mData);
                break;
            // Unknown codes fall out here and return the empty String set above. Nothing is logged
            // or thrown, so an unhandled reply type passes silently.
            default:
                break;
        }
        return tempObj;
    }

    /**
     * Groups set and get of the feed plan. Five 8-byte plan slots go out in the 40-byte set
     * request, and the get reply carries five slots of the same size starting at offset 4.
     */
    public static final class SMsgIoctrlSetFeedPetPlan {
        public static final int IOTYPE_USER_SET_FEED_PET_PLAN_REQ = 33210;
        public static final int IOTYPE_USER_SET_FEED_PET_PLAN_RESP = 33211;

        /**
         * Packs five caller-formatted slot arrays at offsets 0, 8, 16, 24 and 32 of a 40-byte
         * buffer. byteList needs at least five entries, or get throws IndexOutOfBoundsException. A
         * shorter entry leaves zeros in the rest of its slot. Each explicit position call starts
         * the next slot at its fixed offset, so a longer entry's extra bytes are overwritten by
         * the next entry, and a fifth entry over 8 bytes throws BufferOverflowException.
         */
        public static byte[] createBuffer(List<byte[]> byteList) {
            ByteBuffer buffer = ByteBuffer.allocate(40);
            // The byte order has no effect in this builder, because only raw byte arrays are
            // written.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(byteList.get(0));
            buffer.position(8);
            buffer.put(byteList.get(1));
            buffer.position(16);
            buffer.put(byteList.get(2));
            buffer.position(24);
            buffer.put(byteList.get(3));
            buffer.position(32);
            buffer.put(byteList.get(4));
            // Rewinding to 0 with the limit still at capacity makes remaining() equal 40. The copy
            // therefore takes the full buffer, including zero padding in unfilled slots.
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static final int IOTYPE_USER_GET_FEED_PET_PLAN_REQ = 33212;
        public static final int IOTYPE_USER_GET_FEED_PET_PLAN_RESP = 33213;

        /**
         * Builds the 12-byte get request. The zero int and zero byte written, plus the seven bytes
         * allocate already zeroed, make the whole payload zeros.
         */
        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(12);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.put((byte) 0);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        /**
         * The decoded plan. It holds only slots with a nonzero day byte, so it can have anywhere
         * from zero to five entries.
         */
        public static class IOTYPE_USER_GET_FEED_PET_PLAN_RESP {

            public List<FeedPetPlanNode> feedPetPlanNodeList = new ArrayList<>();

            /**
             * Copies five 8-byte slots from offsets 4, 12, 20, 28 and 36, so the reply must hold
             * at least 44 bytes or arraycopy throws. Only slots whose byte 2 is nonzero are kept,
             * in slot order, but the slot number itself is not stored. Once an empty slot is
             * skipped, list position no longer equals slot number: for example, slots 0 and 2
             * filled give a two-element list.
             */
            public IOTYPE_USER_GET_FEED_PET_PLAN_RESP(byte[] result) {
                List<byte[]> feedPetPlanNodeByteArrayList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    byte[] node = new byte[8];
                    // Both branches compute 4 + i * 8; for i = 0 that is 4, the offset the first
                    // branch writes directly.
                    if (i == 0) {
                        System.arraycopy(result, 4, node, 0, 8);
                        feedPetPlanNodeByteArrayList.add(node);
                    } else {
                        System.arraycopy(result, 4 + i * 8, node, 0, 8);
                        feedPetPlanNodeByteArrayList.add(node);
                    }
                }

                for (int i = 0; i < feedPetPlanNodeByteArrayList.size(); i++) {
                    byte[] node = feedPetPlanNodeByteArrayList.get(i);
                    FeedPetPlanNode feedPetPlanNode = new FeedPetPlanNode();
                    // a node without day bits is an empty slot
                    if (node[2] != 0) {
                        // Bytes 0 to 4 of a slot fill the five public fields. Bytes 5 to 7 are not
                        // read.
                        feedPetPlanNode.enable = node[0];
                        feedPetPlanNode.feedNum = node[1];
                        feedPetPlanNode.dayBits = node[2];
                        feedPetPlanNode.hour = node[3];
                        feedPetPlanNode.min = node[4];
                    } else {
                        // An empty slot is dropped by nulling the node and testing it below. No
                        // null is ever added to the list.
                        feedPetPlanNode = null;
                    }

                    if (feedPetPlanNode != null) {
                        feedPetPlanNodeList.add(feedPetPlanNode);
                    }
                }
            }
        }

        /**
         * The set-plan reply carries a single state int, read at offset 4.
         */
        public static class IOTYPE_USER_SET_FEED_PET_PLAN_RESP {
            public int state;

            public IOTYPE_USER_SET_FEED_PET_PLAN_RESP(byte[] result) {
                this.state = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }

    /**
     * Holds one decoded feed-plan slot. The package-private reserved array is never filled by the
     * parser above and stays zero. The class is Serializable, so a node can be passed through Java
     * serialization with all six fields.
     */
    public static final class FeedPetPlanNode implements Serializable {
        byte[] reserved = new byte[3];
        public byte enable;
        public byte feedNum;
        public byte dayBits;
        public byte hour;
        public byte min;

        public FeedPetPlanNode() {

        }
    }

    /**
     * Manual feed: a fixed request and a reply holding one state int.
     */
    public static final class SMsgIoctrlFeedPetManual {
        public static final int IOTYPE_USER_FEED_PET_MANUAL_REQ = 33204;
        public static final int IOTYPE_USER_FEED_PET_MANUAL_RESP = 33205;

        /**
         * Builds a 16-byte request. The two explicit byte writes are zeros and allocate zeroed the
         * rest, so all 16 bytes sent are zero.
         */
        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.put((byte) 0);
            buffer.put((byte) 0);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }


        public static class IOTYPE_USER_FEED_PET_MANUAL_RESP {
            public int state;

            /**
             * Unlike its neighbours, this parser reads the state int at offset 0, the start of the
             * reply, so it needs only four bytes.
             */
            public IOTYPE_USER_FEED_PET_MANUAL_RESP(byte[] result) {
                this.state = ByteUtil.byteBufferToInt(result, 0);
            }
        }
    }


    /**
     * PTZ channel discovery. The reply lists, for each video channel, eight single-byte PTZ
     * channel entries.
     */
    public static final class IOTYPE_GET_PTZ_INFO {
        public static final int IOTYPE_GET_PTZ_INFO_REQ = 4112;
        public static final int IOTYPE_GET_PTZ_INFO_RESP = 4113;

        /**
         * Two zero ints go into a 16-byte buffer, and all 16 bytes are returned, so the request is
         * 16 zero bytes.
         */
        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);
            buffer.putInt(0);


            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_GET_PTZ_INFO_RESP {
            /**
             * Filled by the constructor in record order. It stays empty when the reported count is
             * zero or less or no whole record is present.
             */
            public List<PtzInfo> ptzInfoList = new ArrayList<>();

            /**
             * Reads a count at offset 4, then that many 12-byte records starting at offset 8. A
             * count of zero or less returns early with an empty list. The constructor is private,
             * so only code inside CMD, such as getCmdObjectByData, can build it.
             */
            private IOTYPE_GET_PTZ_INFO_RESP(byte[] result) {
                int count = ByteUtil.byteBufferToInt(result, 4);
                LogUtils.v("获取ptz通道 云台数量 " + count);
                if (count <= 0) return;
                // Caps the count at the whole records present. For a 40-byte reply, (40 - 8) / 12
                // = 2, so a claimed count of 5 yields two entries, and a partial trailing record
                // is ignored.
                count = Math.min(count, Math.max(0, (result.length - 8) / 12));
                List<byte[]> ptzInfo = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    byte[] info = new byte[12];
                    // Record i starts at 8 + i * 12; for example, the third record (i = 2) starts
                    // at offset 32.
                    System.arraycopy(result, 8 + i * 12, info, 0, 12);
                    ptzInfo.add(info);
                }

                for (int i = 0; i < count; i++) {
                    byte[] data = ptzInfo.get(i);
                    // Each record is a 4-byte video channel followed by eight single bytes copied
                    // into ptzChn. Together they fill exactly the 12 bytes.
                    int videoChn = ByteUtil.byteBufferToInt(data, 0);

                    PtzInfo ptzInfo1 = new PtzInfo();
                    ptzInfo1.videoChn = videoChn;
                    for (int j = 0; j < ptzInfo1.ptzChn.length; j++) {
                        ptzInfo1.ptzChn[j] = data[4 + j];
                    }
                    ptzInfoList.add(ptzInfo1);
                    // Logs each entry after it is added, so the log order matches list order.
                    ptzInfo1.print();
                }
            }

            /**
             * An inner, not static, class, so each instance keeps a reference to the response
             * object that created it.
             */
            public class PtzInfo {
                public int videoChn;
                /**
                 * Always eight entries, one per byte at record offsets 4 to 11.
                 */
                public byte[] ptzChn = new byte[8];

                public void print() {
                    LogUtils.v("获取ptz通道  " + "videoChn-第几路流: " + videoChn + " 云台通道列表: " + Arrays.toString(ptzChn));
                }
            }
        }
    }


    /**
     * These are the same numbers as IOTYPE_USER_IPCAM_CAMERA_RENAME below, but as non-final
     * statics. Any code can reassign them at run time, and they cannot be used as switch labels.
     */
    public static class IOCTRL_USER_IPCAM_CAMERA_RENAME {
        public static int IOTYPE_USER_IPCAM_CAMERA_RENAME_REQ = 0x0453;
        public static int IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP = 0x0454;
    }

    /**
     * Non-final copies of the environment codes also defined in IOTYPE_SET_ENVIRONMENT and
     * IOTYPE_GET_ENVIRONMENT. The dispatcher uses those final ones.
     */
    public static class IOCTRL_USER_IPCAM_ENVIRONMENT {
        public static int IOTYPE_USER_IPCAM_SET_ENVIRONMENT_REQ = 0x0360;
        public static int IOTYPE_USER_IPCAM_SET_ENVIRONMENT_RESP = 0x0361;
        public static int IOTYPE_USER_IPCAM_GET_ENVIRONMENT_REQ = 0x0362;
        public static int IOTYPE_USER_IPCAM_GET_ENVIRONMENT_RESP = 0x0363;

    }

    /**
     * Codes only, with no builder or parser. A reply with these codes reaches the dispatcher's
     * default branch.
     */
    public static class IOCTRL_USER_IPCAM_GET_NAME {
        public static int IOTYPE_USER_IPCAM_GET_NAME_REQ = 0x0451;
        public static int IOTYPE_USER_IPCAM_GET_NAME_RESP = 0x0452;
    }

    /**
     * Codes only, as non-final statics. There is no request builder or reply class for them here.
     */
    public static class IOCTRL_USER_IPCAM_GETWIFI {
        public static int IOTYPE_USER_IPCAM_GETWIFI_REQ = 0x0344;
        public static int IOTYPE_USER_IPCAM_GETWIFI_RESP = 0x0345;
    }

    /**
     * Codes only, as non-final statics. The dispatcher has no case for the reply.
     */
    public static class IOCTRL_USER_IPCAM_GETAUDIOOUTFORMAT {
        public static int IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_REQ = 0x032A;
        public static int IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_RESP = 0x032B;
    }

    /**
     * The logout code sits next to the login code 0x0010. No payload builder is defined for it.
     */
    public static class IOCTRL_LOGOUT {
        public static int IOCTRL_DEV_LOGOUT = 0x0011;
    }

    /**
     * File download from the device. The request names a start time and channel, and the reply
     * gives the file size and packet layout.
     */
    public static class IOTYPE_HOST_DOWNLOAD_FILE {
        public static final int IOTYPE_HOST_DOWNLOAD_FILE_REQ = 0x812C;
        public static final int IOTYPE_HOST_DOWNLOAD_FILE_RESP = 0x812D;

        /**
         * Builds 24 bytes: a zero control int at 0, the start time from 4, then channel and two
         * zero ints. The 24-byte total leaves exactly 8 bytes for the time (4 + 8 + 4 + 4 + 4). A
         * longer time array pushes the ints past capacity and throws BufferOverflowException; a
         * shorter one shifts them down and leaves zeros at the tail.
         */
        public static byte[] createBuffer(int channel, STimeDay startDay) {
            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// ctrlByte
            buffer.put(startDay.getBuffer());// buffer stTime
            buffer.putInt(channel);// Channel
            buffer.putInt(0);// reserved
            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_HOST_DOWNLOAD_FILE_RESP {
            public int fileSize;
            public STimeDay fileName;

            public int packets;
            public int packetLen;
            public byte[] szResserver = new byte[4];

            /**
             * Reads fileSize at 4, builds the STimeDay from offset 8 (the next field is read at
             * 16), then reads packets at 16 and packetLen at 20, and copies four bytes from 24 to
             * 27. The reply must be at least 28 bytes.
             */
            public IOTYPE_HOST_DOWNLOAD_FILE_RESP(byte[] result) {
                fileSize = ByteUtil.byteBufferToInt(result, 4);
                fileName = new STimeDay(result, 8);
                packets = ByteUtil.byteBufferToInt(result, 16);
                packetLen = ByteUtil.byteBufferToInt(result, 20);
                szResserver[0] = result[24];
                szResserver[1] = result[25];
                szResserver[2] = result[26];
                szResserver[3] = result[27];
            }
        }
    }

    /**
     * Stops a download. The request is one channel int, and the reply is one result int at 4.
     */
    public static class IOTYPE_HOST_DOWNLOAD_FILE_STOP {
        public static final int IOTYPE_HOST_STOP_DOWNLOAD_FILE_REQ = 0x812E;
        public static final int IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP = 0x812F;

        public static byte[] createBuffer(int channel) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP {
            public int result;

            public IOTYPE_HOST_STOP_DOWNLOAD_FILE_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);

            }
        }
    }

    /**
     * Relative PTZ adjustment. The request is 8 bytes: a channel int at 0, then fX and fY as
     * signed 16-bit values at 4 and 6, little-endian.
     */
    public static class IOTYPE_ADJUST_PTZ {
        public static final int IOTYPE_ADJUST_PTZ_REQ = 0x100C;
        public static final int IOTYPE_ADJUST_PTZ_RESP = 0x100D;

        public static byte[] createBuffer(int chn, short fX, short fY) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(chn);// Channel
            buffer.putShort(fX);// fX
            buffer.putShort(fY);// fY

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_ADJUST_PTZ_RESP {
            public int result;

            public IOTYPE_ADJUST_PTZ_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);

            }
        }
    }

    /**
     * Uses the same 8-byte layout as IOTYPE_ADJUST_PTZ, but has no reply class and no dispatcher
     * case, so its reply comes back as the empty-String default.
     */
    public static class IOTYPE_SET_PTZ_POS {
        public static final int IOTYPE_SET_PTZ_POS_REQ = 0x1008;
        public static final int IOTYPE_SET_PTZ_POS_RESP = 0x1009;

        public static byte[] createBuffer(int chn, short fX, short fY) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(chn);// Channel
            buffer.putShort(fX);// fX
            buffer.putShort(fY);// fY

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Returns the PTZ to its origin. The request is one channel int; the reply is a result int at
     * 4.
     */
    public static class IOTYPE_GOTO_PTZ_ORIGIN {
        public static final int IOTYPE_GOTO_PTZ_ORIGIN_REQ = 0x100E;
        public static final int IOTYPE_GOTO_PTZ_ORIGIN_RESP = 0x100F;

        public static byte[] createBuffer(int channel) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_GOTO_PTZ_ORIGIN_RESP {
            public int result;

            public IOTYPE_GOTO_PTZ_ORIGIN_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);

            }
        }
    }

    /**
     * Rename. createBuffer copies the name into a zero-filled 24-byte field: shorter names are
     * zero padded, and longer ones throw BufferOverflowException. The reply carries a 24-byte name
     * at offsets 4 to 27.
     */
    public static class IOTYPE_USER_IPCAM_CAMERA_RENAME {
        public static final int IOTYPE_USER_IPCAM_CAMERA_RENAME_REQ = 0x0453;
        public static final int IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP = 0x0454;

        public static byte[] createBuffer(byte[] name) {
            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.put(name);// name

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP {
            public byte[] camName;

            public IOTYPE_USER_IPCAM_CAMERA_RENAME_RESP(byte[] result) {
                camName = new byte[24];
                // The copy takes a fixed 24 bytes, so the reply must be at least 28 bytes even
                // when the name is short.
                System.arraycopy(result, 4, camName, 0, 24);
            }
        }
    }

    /**
     * Sets both volumes in one request: volumeIn at 0 and volumeOut at 4. The reply is a result
     * int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_VOLUME {
        public static final int IOTYPE_USER_IPCAM_SET_VOLUME_REQ = 0x811A;
        public static final int IOTYPE_USER_IPCAM_SET_VOLUME_RESP = 0x811B;

        public static byte[] createBuffer(int volumeIn, int volumeOut) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(volumeIn);// volumeIn
            buffer.putInt(volumeOut);// volumeOut

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_VOLUME_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_SET_VOLUME_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }

    /**
     * Reads both volumes. The request is a zero channel int; the reply holds audioIn at 4 and
     * audioOut at 8.
     */
    public static class IOTYPE_USER_IPCAM_GET_VOLUME {
        public static final int IOTYPE_USER_IPCAM_GET_VOLUME_REQ = 0x8118;
        public static final int IOTYPE_USER_IPCAM_GET_VOLUME_RESP = 0x8119;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_VOLUME_RESP {
            public int audioIn;
            public int audioOut;

            public IOTYPE_USER_IPCAM_GET_VOLUME_RESP(byte[] result) {
                audioIn = ByteUtil.byteBufferToInt(result, 4);
                audioOut = ByteUtil.byteBufferToInt(result, 8);
            }
        }
    }

    /**
     * Time-zone query. The request is a single zero int in the size position.
     */
    public static class IOCTRL_USER_IPCAM_GET_TIMEZONE {
        public static final int IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ = 0x0471;
        public static final int IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP = 0x0472;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// size

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP {
            public int size;
            public int isSupportTimeZone;
            public int gmtDiff;
            public String timeZoneString;
            public long localUtcTime;
            public int dstOn;

            /**
             * Reads size at 4, the support flag at 8, gmtDiff at 12, a 256-byte zone name from 16
             * to 271, an 8-byte time at 272 and dstOn at 280, so the reply needs at least 284
             * bytes. The name is cut from its fixed field first, so the string conversion sees
             * only those 256 bytes, never the time that follows.
             */
            public IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP(byte[] result) {
                size = ByteUtil.byteBufferToInt(result, 4);
                isSupportTimeZone = ByteUtil.byteBufferToInt(result, 8);
                gmtDiff = ByteUtil.byteBufferToInt(result, 12);

                byte[] timeZoneBuff = new byte[256];
                System.arraycopy(result, 16, timeZoneBuff, 0, 256);
                timeZoneString = ByteUtil.byteBufferToCharString(timeZoneBuff, 0);

                localUtcTime = ByteUtil.byteBufferToLong(result, 272);
                dstOn = ByteUtil.byteBufferToInt(result, 280);

            }

            /**
             * Formats all six parsed fields on one line, useful for logging a reply.
             */
            @Override
            public String toString() {
                return String.format("size:%d, isSupportTimeZone:%d, gmtDiff:%d, timeZoneString:%s, localUtcTime:%s, dstOn:%d", size, isSupportTimeZone, gmtDiff, timeZoneString, localUtcTime, dstOn);
            }
        }
    }

    /**
     * Time-zone update. Its request layout differs from the get reply: here gmtDiff comes before
     * the name and the support flag comes after it.
     */
    public static class IOTYPE_USER_IPCAM_SET_TIMEZONE {
        public static final int IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ = 0x0473;
        public static final int IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP = 0x0474;

        /**
         * Builds a 276-byte request: size 276 at 0, a zero int at 4, gmtDiff at 8, the zone name
         * from 12, isSupportTimeZone at 268 and dstOn at 272. The name field spans 12 to 267, that
         * is 256 bytes. A shorter name is zero padded by the jump to 268. A longer one is partly
         * overwritten by the two trailing ints, and one over 264 bytes throws
         * BufferOverflowException.
         */
        public static byte[] createBuffer(int gmtDiff, byte[] timeZoneBuff, int isSupportTimeZone, int dstOn) {
            // 268 covers the three leading ints plus the 256-byte name (3 * 4 + 256); the 8 adds
            // the two trailing ints.
            int size = 268 + 8;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            // The size field sent is the whole payload length, 276, including this field itself.
            buffer.putInt(size);// size
            buffer.putInt(0);// reserved
            buffer.putInt(gmtDiff);// gmtdiff
            buffer.put(timeZoneBuff);
            buffer.position(268);
            buffer.putInt(isSupportTimeZone);
            buffer.putInt(dstOn);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }


    /**
     * LCD timeout, set and get. Both replies have the same layout, so a single reply class serves
     * both codes.
     */
    public static class IOTYPE_USER_IPCAM_SET_GET_TIMEOUT {
        public static final int IOTYPE_USER_IPCAM_SET_LCD_TIMEOUT_REQ = 0x9943;
        public static final int IOTYPE_USER_IPCAM_SET_LCD_TIMEOUT_RESP = 0x9944;

        public static final int IOTYPE_USER_IPCAM_GET_LCD_TIMEOUT_REQ = 0x9945;
        public static final int TOTYPE_USER_IPCAM_GET_LCD_TIME_RESP = 0x9946;

        /**
         * Builds 8 bytes: the timeout int at 0 and a zero int at 4.
         */
        public static byte[] createBuffer(int lcdTimeout) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(lcdTimeout);// timeout
            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);

            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP {
            public int timeouts;
            public byte[] reserved = new byte[4];

            /**
             * Reads timeouts at 4 and copies four bytes from 8, so the reply needs 12 bytes.
             */
            public IOTYPE_USER_IPCAM_SET_GET_TIMEOUT_RESP(byte[] result) {
                timeouts = ByteUtil.byteBufferToInt(result, 4);
                System.arraycopy(result, 8, reserved, 0, 4);
            }
        }
    }


    /**
     * Device-type query. The request is a zero channel int, and the reply is a single type int at
     * 4.
     */
    public static class IOTYPE_USER_IPCAM_GET_DEVICE_TYPE {
        public static final int IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_REQ = 0x9969;
        public static final int IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP = 0x996A;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP {
            public int deviceType;

            public IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_RESP(byte[] result) {
                this.deviceType = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }


    /**
     * Cloud-record switch. The request is 24 bytes, of which only 12 are written; the last 12 go
     * out as zeros.
     */
    public static class IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH {
        public static final int IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_REQ = 0x9923;
        public static final int IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP = 0x9924;

        public static byte[] createBuffer(int isOpenKCSwitch) {
            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(isOpenKCSwitch);// switch
            buffer.putInt(0);// reserved
            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);

            return data;
        }

        /**
         * result is declared after the constructor. Field initialisation does not depend on
         * textual order, so the assignment is valid.
         */
        public static class IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP {
            public IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_RESP(byte[] result) {
                this.result = ByteUtil.byteBufferToInt(result, 4);
            }

            public int result;


        }
    }


    /**
     * Video-to-device control. The request holds two caller ints and a zero int; the reply holds a
     * result at 4 and four bytes from 8.
     */
    public static class IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE {

        public static final int IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_REQ = 0x9941;
        public static final int IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP = 0x9942;

        public static byte[] createBuffer(int isDataTx, int esVideoFST) {
            // Three ints, 12 bytes, matching the three putInt calls below exactly, so no padding
            // is sent.
            int size = 4 + 4 + 4;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(isDataTx);
            buffer.putInt(esVideoFST);
            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP {
            public int result;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_RESP(byte[] buff) {
                this.result = ByteUtil.byteBufferToInt(buff, 4);
                System.arraycopy(buff, 8, reserved, 0, reserved.length);
            }
        }
    }


    /**
     * Event listing for a time range. The reply is a header plus fixed 12-byte SAvEvent2 records.
     */
    public static class IOCTRL_USER_IPCAM_LISTEVENT {
        public static final int IOTYPE_USER_IPCAM_LISTEVENT_REQ = 0x0318;
        public static final int IOTYPE_USER_IPCAM_LISTEVENT_RESP = 0x0319;

        /**
         * Builds 24 bytes: channel at 0, start time from 4, end time from 12, and a zero event int
         * at 20. The fields land there only if each time array is 8 bytes. Longer times overflow
         * the 24-byte buffer and throw.
         */
        public static byte[] createBuffer(int channel, STimeDay startTime, STimeDay endTime) {

            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);
            buffer.put(startTime.getBuffer());
            buffer.put(endTime.getBuffer());
            buffer.putInt(0x00);// event

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        /**
         * The trailing numbers on these fields are offsets within the payload after the first four
         * bytes; the constructor reads each at that value plus 4.
         */
        public static class IOTYPE_USER_IPCAM_LISTEVENT_RESP {
            public int channel; // 0
            public int total; // 4
            public int count; // 8
            public byte index; // 12
            public byte endflag; // 13
            public byte[] rev = new byte[2]; // 14
            public SAvEvent2[] stEvent; // 16

            /**
             * Reads channel, total and count at 4, 8 and 12, the one-byte index and end flag at 16
             * and 17, and two bytes at 18 and 19. It then builds count 12-byte SAvEvent2 records
             * starting at offset 20. When the final count is zero or less, stEvent stays null
             * rather than an empty array.
             */
            public IOTYPE_USER_IPCAM_LISTEVENT_RESP(byte[] result) {
                channel = ByteUtil.byteBufferToInt(result, 4);
                total = ByteUtil.byteBufferToInt(result, 8);
                count = ByteUtil.byteBufferToInt(result, 12);

                index = result[16];
                endflag = result[17];
                rev[0] = result[18];
                rev[1] = result[19];
                // Caps count at the whole records present. A 56-byte reply allows (56 - 20) / 12 =
                // 3, so a claimed count of 10 yields three events. This also stops a corrupt count
                // from allocating a huge array.
                int available = Math.max(0, (result.length - 20) / 12);
                if (count > available) {
                    count = available;
                }
                if (count > 0) {
                    stEvent = new SAvEvent2[count];
                    for (int i = 0; i < count; i++) {
                        // Record i starts at 20 + i * 12; for example, i = 1 starts at 32.
                        SAvEvent2 seEvent = new SAvEvent2(result, 20 + i * 12);
                        stEvent[i] = seEvent;
                    }
                }
            }
        }
    }

    /**
     * Playback control. The constants below are the command values placed in the request's command
     * field.
     */
    public static class IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL {
        public static final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL = 0x031A;
        public static final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP = 0x031B;

        /**
         * Commands 0x00 to 0x07 are consecutive; START is 0x10, outside that run.
         */
        public static final int AVIOCTRL_RECORD_PLAY_PAUSE = 0x00;
        public static final int AVIOCTRL_RECORD_PLAY_STOP = 0x01;

        public static final int AVIOCTRL_RECORD_PLAY_STEPFORWARD = 0x02;
        public static final int AVIOCTRL_RECORD_PLAY_STEPBACKWARD = 0x03;

        public static final int AVIOCTRL_RECORD_PLAY_FORWARD = 0x04;
        public static final int AVIOCTRL_RECORD_PLAY_BACKWARD = 0x05;

        public static final int AVIOCTRL_RECORD_PLAY_SEEKTIME = 0x06;

        public static final int AVIOCTRL_RECORD_PLAY_END = 0x07;

        public static final int AVIOCTRL_RECORD_PLAY_START = 0x10;

        /**
         * Builds 24 bytes: channel at 0, command at 4 and offsetTime at 8, recordTime from 12,
         * then level as one byte at 20, with bytes 21 to 23 left zero. The explicit position(20)
         * keeps level at 20 whatever the time's length, provided the time is at most 8 bytes.
         */
        public static byte[] createBuffer(int channel, int command, int offsetTime, STimeDay recordTime, byte level) {

            ByteBuffer buffer = ByteBuffer.allocate(24);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);// 0
            buffer.putInt(command);// 4
            buffer.putInt(offsetTime);// 8
            buffer.put(recordTime.getBuffer());// 12
            buffer.position(20);
            buffer.put(level);// 20
            buffer.position(0);

            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP {
            public int command;
            public int result;
            public short totalTime;
            public byte reserved[] = new byte[2];

            /**
             * Reads command at 4, result at 8, a 16-bit totalTime at 12 and two bytes at 14 and
             * 15, so the reply needs 16 bytes.
             */
            public IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP(byte[] buff) {
                command = ByteUtil.byteBufferToInt(buff, 4);
                result = ByteUtil.byteBufferToInt(buff, 8);
                // The cast keeps only the low 16 bits of the value byteBufferToShort returns.
                totalTime = (short) ByteUtil.byteBufferToShort(buff, 12);
                reserved[0] = buff[14];
                reserved[1] = buff[15];
            }
        }
    }

    /**
     * Per-day recording flags. The request carries four caller-chosen ints; the reply carries a
     * disk flag and a 32-byte flag block.
     */
    public static class IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG {
        public static final int IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_REQ = 0x0507;
        public static final int IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP = 0x0508;

        /**
         * Writes the four ints in argument order at 0, 4, 8 and 12. Their meaning is left entirely
         * to the caller.
         */
        public static byte[] createBuffer(int value1, int value2, int value3, int value4) {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(value1);
            buffer.putInt(value2);
            buffer.putInt(value3);
            buffer.putInt(value4);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP {
            public int diskFlag;
            public byte[] everyFlags = new byte[32];
            public String everyDay;

            /**
             * Reads diskFlag at 4 and copies the 32-byte block from 8 to 39, so the reply needs 40
             * bytes. everyDay is ByteUtil's string form of the copied block, so the conversion
             * never sees bytes past it.
             */
            public IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP(byte[] buff) {
                diskFlag = ByteUtil.byteBufferToInt(buff, 4);
                System.arraycopy(buff, 8, everyFlags, 0, 32);
                everyDay = ByteUtil.byteBufferToString(everyFlags, 0);
            }
        }
    }

    /**
     * External storage format. The request is 8 bytes with one explicit zero int, so all 8 bytes
     * sent are zero.
     */
    public static class IOCTRL_USER_IPCAM_FORMATEXTSTORAGE {
        public static final int IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_REQ = 0x0380;
        public static final int IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP = 0x0381;

        public static byte[] createBuffer() {

            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00); // 0 // diskSize

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        /**
         * The trailing numbers are payload offsets after the first four bytes. The parser reads
         * storage at 4, result at 8 and three bytes from 9 to 11.
         */
        public static class IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP {
            public int storage; // 0
            public byte result; // 4
            public byte[] reserved = new byte[3]; // 5

            public IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP(byte[] buff) {
                storage = ByteUtil.byteBufferToInt(buff, 4);
                result = buff[8];
                reserved[0] = buff[9];
                reserved[1] = buff[10];
                reserved[2] = buff[11];
            }
        }
    }

    /**
     * Video-mode query. The request is the channel at 0 and a zero mode int at 4.
     */
    public static class IOCTRL_USER_IPCAM_GET_VIDEOMODE {
        public static final int IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ = 0x0372;
        public static final int IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP = 0x0373;

        public static byte[] createBuffer(int channel) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);// channel
            buffer.putInt(0); // mode

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP {
            public int channel;
            public byte mode;
            public byte reserved[] = new byte[3];

            /**
             * Reads channel at 4, the mode byte at 8 and three bytes from 9 to 11, so the reply
             * needs 12 bytes.
             */
            public IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                mode = buff[8];
                reserved[0] = buff[9];
                reserved[1] = buff[10];
                reserved[2] = buff[11];
            }
        }
    }

    /**
     * Video-mode update. VIDEO_MODE_NORMAL (0) and VIDEO_MODE_FLIP (3) are mode values for
     * createBuffer.
     */
    public static class IOCTRL_USER_IPCAM_SET_VIDEOMODE {
        public static final int IOTYPE_USER_IPCAM_SET_VIDEOMODE_REQ = 0x0370;
        public static final int IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP = 0x0371;

        public static final byte VIDEO_MODE_NORMAL = 0;
        public static final byte VIDEO_MODE_FLIP = 3;

        /**
         * Builds 8 bytes: channel at 0, mode at 4, and three zero bytes. The explicit reserved put
         * only advances the position, since allocate had already zeroed those bytes.
         */
        public static byte[] createBuffer(int channel, byte mode) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);// channel
            buffer.put(mode);
            byte reserved[] = new byte[3];
            buffer.put(reserved);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP {
            public int channel;
            public byte result;
            public byte reserved[] = new byte[3];

            public IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                result = buff[8];
                reserved[0] = buff[9];
                reserved[1] = buff[10];
                reserved[2] = buff[11];
            }
        }
    }

    /**
     * Battery level. The request is a zero channel int; the reply holds level, voltage and
     * usbCharging ints at 4, 8 and 12.
     */
    public static class IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL {
        public static final int IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_REQ = 0x0390;
        public static final int IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP = 0x0391;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP {
            public int level;
            public int voltage;
            public int usbCharging;

            public IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_RESP(byte[] buff) {
                level = ByteUtil.byteBufferToInt(buff, 4);
                voltage = ByteUtil.byteBufferToInt(buff, 8);
                usbCharging = ByteUtil.byteBufferToInt(buff, 12);
            }
        }
    }

    /**
     * Device network info. The reply's text field is read at 8, past an int at 4 that is not kept.
     */
    public static class IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO {
        public static final int IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_REQ = 0x9913;
        public static final int IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP = 0x9914;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP {
            public String ip;

            /**
             * Copies the 16-byte text field from 8 to 23 and converts only that copy to a String,
             * so the reply needs at least 24 bytes.
             */
            public IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_RESP(byte[] buff) {
                byte[] result = new byte[16];
                System.arraycopy(buff, 8, result, 0, 16);
                this.ip = ByteUtil.byteBufferToCharString(result, 0);
            }
        }
    }

    /**
     * Battery work-mode query. The request is a zero channel int; the reply is the mode int at 4.
     */
    public static class IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE {
        public static final int IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_REQ = 0x0600;
        public static final int IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP = 0x0601;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP {
            public int workMode;

            public IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_RESP(byte[] buff) {
                workMode = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Battery work-mode update. The request is the mode int alone; the reply is a result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE {
        public static final int IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_REQ = 0x0602;
        public static final int IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP = 0x0603;

        public static byte[] createBuffer(int workMode) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(workMode);// workMode

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Flow-motion status query. The reply is a status int at 4 and twelve bytes from 8, so it
     * needs 20 bytes.
     */
    public static class IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS {
        public static final int IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_REQ = 0x817A;
        public static final int IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP = 0x817B;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP {
            public int status;
            public byte[] reserved = new byte[12];

            public IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_RESP(byte[] buff) {
                status = ByteUtil.byteBufferToInt(buff, 4);
                System.arraycopy(buff, 8, reserved, 0, 12);
            }
        }
    }

    /**
     * Flow-motion update. The status int is followed by 12 zero bytes, so 16 bytes are sent.
     */
    public static class IOTYPE_USER_IPCAM_SET_FLOW_MOTION {
        public static final int IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_REQ = 0x817C;
        public static final int IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP = 0x817D;

        public static byte[] createBuffer(int status) {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(status);// status

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * SIM status query. The request is a zero int; the reply is a fixed structure described at its
     * constructor.
     */
    public static class IOTYPE_USER_IPCAM_GET_ICCID_STATUS {
        public static final int IOTYPE_USER_IPCAM_GET_ICCID_STATUS_REQ = 0x817E;
        public static final int IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP = 0x817F;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP {
            public int result;
            public int simOperator;
            public byte signalLevel;
            public byte[] res = new byte[3];
            public byte[] iccid = new byte[24];
            public byte[] rev = new byte[64];


            /**
             * Reads result at 4, simOperator at 8, signalLevel at 12, three bytes from 13 to 15,
             * 24 iccid bytes from 16 to 39, and 64 bytes from 40 to 103. The reply must be at
             * least 104 bytes.
             */
            public IOTYPE_USER_IPCAM_GET_ICCID_STATUS_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                simOperator = ByteUtil.byteBufferToInt(buff, 8);
                signalLevel = buff[12];
                System.arraycopy(buff, 13, res, 0, 3);
                System.arraycopy(buff, 16, iccid, 0, 24);
                System.arraycopy(buff, 40, rev, 0, 64);
            }
        }
    }

    /**
     * Auto focus. The request is 16 bytes with the channel fixed at 0 and isOn at 4; the reply is
     * a result at 4 and four bytes from 8.
     */
    public static class IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS {
        public static final int IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_REQ = 0x8180;
        public static final int IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_RESP = 0x8181;

        public static byte[] createBuffer(int isOn) {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0); //channel
            buffer.putInt(isOn);
            buffer.putInt(0);//reserved
            buffer.putInt(0);//reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_RESP {
            public int result;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_IMAGE_AUTO_FOCUS_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                System.arraycopy(buff, 8, reserved, 0, 4);
            }
        }
    }

    /**
     * Adds a timer plan. The request is exactly the bytes TimerPlan.getBuffer returns; delete
     * below uses the same serialisation.
     */
    public static class IOTYPE_USER_IPCAM_ADD_TIMER_PLAN {
        public static final int IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_REQ = 0x8174;
        public static final int IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP = 0x8175;

        public static byte[] createBuffer(TimerPlan plan) {
            return plan.getBuffer();
        }

        public static class IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Deletes a timer plan. It sends the same TimerPlan bytes as add, so only the request code
     * differs.
     */
    public static class IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN {
        public static final int IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_REQ = 0x8176;
        public static final int IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP = 0x8177;

        public static byte[] createBuffer(TimerPlan plan) {
            return plan.getBuffer();
        }

        public static class IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Timer-plan query. The request is a zero channel int; the reply decodes a fixed set of plan
     * slots.
     */
    public static class IOTYPE_USER_IPCAM_GET_TIMER_PLAN {
        public static final int IOTYPE_USER_IPCAM_GET_TIMER_PLAN_REQ = 0x8172;
        public static final int IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP = 0x8173;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP {
            public int number;
            public ArrayList<TimerPlan> timerPlans = new ArrayList<>();

            /**
             * Reads number at 4, but the loop always decodes 21 TimerPlan slots spaced 8 bytes
             * apart from offset 8, whatever number says. Only slots whose index is above zero are
             * kept. The number field neither bounds the loop nor changes the list size.
             */
            public IOTYPE_USER_IPCAM_GET_TIMER_PLAN_RESP(byte[] buff) {
                number = ByteUtil.byteBufferToInt(buff, 4);
                LogUtils.e("number:" + number);
                for (int i = 0; i < 21; i++) {
                    TimerPlan plan = new TimerPlan(buff, 8 + i * 8);
                    // Logs each slot's index under the same "number:" label as the count above.
                    LogUtils.e("number:" + plan.index);
                    if (plan.index > 0)
                        timerPlans.add(plan);
                }
            }
        }
    }

    /**
     * Upgrade trigger. The request is 36 bytes, a zero int plus 32 zero bytes, so the whole
     * payload is zeros.
     */
    public static class IOTYPE_USER_IPCAM_SET_UPGRADE {
        public static final int IOTYPE_USER_IPCAM_SET_UPGRADE_REQ = 0x8116;
        public static final int IOTYPE_USER_IPCAM_SET_UPGRADE_RESP = 0x8117;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(36);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);
            buffer.put(new byte[32]);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_UPGRADE_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_SET_UPGRADE_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Cloud-status notification. The request is 8 zero bytes; the reply is a result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS {
        public static final int IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_REQ = 0x8178;
        public static final int IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_RESP = 0x8179;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);// reserved
            buffer.putInt(0);// reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_RESP {
            public int result;

            public IOTYPE_USER_IPCAM_NOTIFY_CLOUD_STATUS_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Password change. The request is two fixed 32-byte fields; the reply is a result at 4 and
     * four bytes from 8.
     */
    public static class IOCTRL_USER_IPCAM_SETPASSWORD {
        public static final int IOTYPE_USER_IPCAM_SETPASSWORD_REQ = 0x0332;
        public static final int IOTYPE_USER_IPCAM_SETPASSWORD_RESP = 0x0333;

        /**
         * Builds 64 bytes: the old password zero-padded in 0 to 31 and the new one in 32 to 63. No
         * byte order is set, which makes no difference since only byte arrays are written. Each
         * password should be at most 32 bytes: a longer old one is partly overwritten after
         * position(32), and a new one over 32 bytes throws BufferOverflowException.
         */
        public static byte[] createBuffer(byte[] oldPwd, byte[] newPwd) {
            ByteBuffer buffer = ByteBuffer.allocate(64);
            buffer.put(oldPwd);
            buffer.position(32);
            buffer.put(newPwd);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SETPASSWORD_RESP {
            public int result;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_SETPASSWORD_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                reserved[0] = buff[8];
                reserved[1] = buff[9];
                reserved[2] = buff[10];
                reserved[3] = buff[11];
            }
        }
    }

    /**
     * Wi-Fi configuration. The request is 76 bytes with two 32-byte text fields and two
     * single-byte options.
     */
    public static class IOTYPE_USER_IPCAM_SETWIFI {
        public static final int IOTYPE_USER_IPCAM_SETWIFI_REQ = 0x0342;
        public static final int IOTYPE_USER_IPCAM_SETWIFI_RESP = 0x0343;

        /**
         * Builds 76 bytes: ssid zero-padded in 0 to 31, password in 32 to 63, mode at 64, enctype
         * at 65, and zeros to 75. The explicit positions fix each field's start, so ssid and
         * password should be at most 32 bytes each; a longer one is overwritten by the field after
         * it.
         */
        public static byte[] createBuffer(byte[] ssid, byte[] password, byte mode, byte enctype) {
            ByteBuffer buffer = ByteBuffer.allocate(76);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.put(ssid);
            buffer.position(32);
            buffer.put(password);
            buffer.position(64);
            buffer.put(mode); // mode
            buffer.put(enctype); // enctype

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SETWIFI_RESP {
            public int result;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_SETWIFI_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                reserved[0] = buff[8];
                reserved[1] = buff[9];
                reserved[2] = buff[10];
                reserved[3] = buff[11];
            }
        }
    }

    /**
     * Wi-Fi scan. The request is one zero int; the reply is a count at 4 followed by 36-byte
     * WifiAp records.
     */
    public static class IOTYPE_USER_IPCAM_LISTWIFIAP {
        public static final int IOTYPE_USER_IPCAM_LISTWIFIAP_REQ = 0x0340;
        public static final int IOTYPE_USER_IPCAM_LISTWIFIAP_RESP = 0x0341;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00); // 0 // reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_LISTWIFIAP_RESP {
            public int number; // 0

            public WifiAp[] wifiAps;

            /**
             * Reads number at 4 and caps it at the whole 36-byte records present after offset 8. A
             * 116-byte reply allows (116 - 8) / 36 = 3. Record i is built from 8 + i * 36. When no
             * records remain, wifiAps stays null.
             */
            public IOTYPE_USER_IPCAM_LISTWIFIAP_RESP(byte[] buff) {
                number = ByteUtil.byteBufferToInt(buff, 4);
                int available = Math.max(0, (buff.length - 8) / 36);
                if (number > available) {
                    number = available;
                }
                if (number > 0) {
                    wifiAps = new WifiAp[number];
                    for (int i = 0; i < number; i++) {
                        WifiAp wifiAp = new WifiAp(buff, 8 + i * 36);
                        wifiAps[i] = wifiAp;
                    }
                }
            }
        }
    }

    /**
     * Network-type query. The reply's type is the single byte at 8; the int at 4 is not read.
     */
    public static class IOTYPE_USER_IPCAM_NETINFO {
        public static final int IOTYPE_USER_IPCAM_NETINFO_REQ = 0x8168;
        public static final int IOTYPE_USER_IPCAM_NETINFO_RESP = 0x8169;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00); // 0 // reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_NETINFO_RESP {
            public byte type;

            public IOTYPE_USER_IPCAM_NETINFO_RESP(byte[] buff) {
                type = buff[8];
            }
        }
    }

    /**
     * Recording-setting query. The request is a zero channel int followed by a record type of 1
     * when isLow, else 0.
     */
    public static class IOCTRL_IPCAM_GETRECORD {
        public static final int IOTYPE_USER_IPCAM_GETRECORD_REQ = 0x0312;
        public static final int IOTYPE_USER_IPCAM_GETRECORD_RESP = 0x0313;

        public static byte[] createBuffer(boolean isLow) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00); // 0 channel

            if (isLow)
                buffer.putInt(1);
            else
                buffer.putInt(0x00); // 4 // record type

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GETRECORD_RESP {
            public int channel; // 0
            public int recordType; // 4
            public byte[] reserved = new byte[4]; // 8

            /**
             * Reads channel at 4, recordType at 8 and four bytes from 12 to 15, so the reply needs
             * 16 bytes.
             */
            public IOTYPE_USER_IPCAM_GETRECORD_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                recordType = ByteUtil.byteBufferToInt(buff, 8);
                reserved[0] = buff[12];
                reserved[1] = buff[13];
                reserved[2] = buff[14];
                reserved[3] = buff[15];
            }
        }
    }

    /**
     * Motion-detect update. The request is the onoff int at 0 and the sensitivity int at 4.
     */
    public static class IOCTRL_USER_IPCAM_SETMOTIONDETECT {
        public static final int IOTYPE_USER_IPCAM_SETMOTIONDETECT_REQ = 0x0324;
        public static final int IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP = 0x0325;

        public static byte[] createBuffer(int onoff, int sensitive) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(onoff);
            buffer.putInt(sensitive);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP {
            public int result; // 0
            public byte[] reserved = new byte[4]; // 4

            /**
             * Reads result at 4 and copies four bytes from 8 to 11.
             */
            public IOTYPE_USER_IPCAM_SETMOTIONDETECT_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                reserved[0] = buff[8];
                reserved[1] = buff[9];
                reserved[2] = buff[10];
                reserved[3] = buff[11];
            }
        }
    }

    /**
     * Motion-detect query. The request is 8 zero bytes; the reply holds channel at 4 and
     * sensitivity at 8.
     */
    public static class IOCTRL_USER_IPCAM_GETMOTIONDETECT {
        public static final int IOTYPE_USER_IPCAM_GETMOTIONDETECT_REQ = 0x0326;
        public static final int IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP = 0x0327;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00);
            buffer.putInt(0x00);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP {
            public int channel; // 0
            public int sensitivity; // 4

            public IOTYPE_USER_IPCAM_GETMOTIONDETECT_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                sensitivity = ByteUtil.byteBufferToInt(buff, 8);
            }
        }
    }

    /**
     * Warning-LED query. The request is a zero int; the reply holds openSwitch at 4 and secs at 8.
     */
    public static class IOTYPE_USER_IPCAM_GET_WARN_LED {
        public static final int IOTYPE_USER_IPCAM_GET_WARN_LED_REQ = 0x8106;
        public static final int IOTYPE_USER_IPCAM_GET_WARN_LED_RESP = 0x8107;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_WARN_LED_RESP {
            public int openSwitch;
            public int secs;

            public IOTYPE_USER_IPCAM_GET_WARN_LED_RESP(byte[] buff) {
                openSwitch = ByteUtil.byteBufferToInt(buff, 4);
                secs = ByteUtil.byteBufferToInt(buff, 8);
            }
        }
    }

    /**
     * Device info. The SD status constants are zero or negative; the parser below decides card
     * presence from total alone.
     */
    public static class IOCTRL_USER_IPCAM_DEVINFO {
        public static final int IOTYPE_USER_IPCAM_DEVINFO_REQ = 0x0330;
        public static final int IOTYPE_USER_IPCAM_DEVINFO_RESP = 0x0331;

        public static final int NO_SD = 0x00;
        public static final int SD_FILE_SYSTEM_BAD = -1;
        public static final int SD_ONLY_READ = -2;
        public static final int SD_NOT_SUPPORT_FILE_SYSTEM = -3;
        public static final int SD_BAD = -4;
        public static final int SD_NO_SPACE = -5;
        public static final int SD_LOSS_VIDEO = -6;
        public static final int SD_FORMAT_FAIL = -7;


        /**
         * Four explicit zero bytes. No byte order is set, since only single bytes are written.
         */
        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);

            buffer.put((byte) 0x00);
            buffer.put((byte) 0x00);
            buffer.put((byte) 0x00);
            buffer.put((byte) 0x00);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        /**
         * The numbers on the fields are payload offsets after the first four bytes. The
         * constructor reads each four bytes later; for example, version is read at 36.
         */
        public static class IOTYPE_USER_IPCAM_DEVINFO_RESP {
            public byte[] model = new byte[16];
            public byte[] vendor = new byte[16];
            public int version; // 32
            public int channel; // 36
            public int total; // 40
            public int free; // 44
            public int v1; // 48
            public int v2; // 50
            public int v3; // 52
            public byte[] reserved = new byte[2]; // 54
            public boolean isHaveTF;
            public int devFlag;
            public boolean isHaveBaiDuAi;
            public boolean isKCloudFlag;
            // The playback file list offers downloads from a device that has a card.
            public boolean isSupportDownLoad;

            /**
             * Reads model and vendor as 16 bytes each at 4 and 20, then version, channel, total
             * and free at 36, 40, 44 and 48. It reads three 16-bit values at 52, 54 and 56 and two
             * bytes at 58 and 59, so at least 60 bytes are required. devFlag is read only when the
             * reply reaches 64 bytes; otherwise it stays 0 and its derived flag stays false.
             */
            public IOTYPE_USER_IPCAM_DEVINFO_RESP(byte[] buff) {
                System.arraycopy(buff, 4, model, 0, 16);
                System.arraycopy(buff, 20, vendor, 0, 16);
                version = ByteUtil.byteBufferToInt(buff, 36);
                channel = ByteUtil.byteBufferToInt(buff, 40);
                total = ByteUtil.byteBufferToInt(buff, 44);
                free = ByteUtil.byteBufferToInt(buff, 48);

                // Logs the two raw bytes of the first version value before they are combined.
                LogUtils.e("---ext versionInfo:" + buff[52] + "," + buff[53]);
                v1 = ByteUtil.byteBufferToShort(buff, 52);
                v2 = ByteUtil.byteBufferToShort(buff, 54);
                v3 = ByteUtil.byteBufferToShort(buff, 56);

                reserved[0] = buff[58];
                reserved[1] = buff[59];
                // A positive total is treated as a card being present. Zero or negative totals,
                // including any of the negative SD status values, mean no card and no download
                // support.
                isHaveTF = total > 0; // 有TF卡
                isSupportDownLoad = isHaveTF;
                if (buff.length >= 64) {
                    devFlag = ByteUtil.byteBufferToInt(buff, 60);
                    // This tests bit 0 only: devFlag 3 gives true and devFlag 2 gives false.
                    isHaveBaiDuAi = (devFlag & 0x01) == 1;
                }
                // Runs last because it reads reserved[1], which is filled just above.
                parseKcCloudFlag(buff);
            }

            /**
             * Sets isKCloudFlag from bit 7 of reserved[1] (reply byte 59), then clears it under
             * two version rules. Any exception is caught and logged, so a failure here never
             * escapes the constructor; the flag keeps whatever value it had when the exception
             * occurred.
             */
            private void parseKcCloudFlag(byte[] buff) {
                try {

                    if (buff.length >= 56) {
                        // & 0x80 isolates bit 7 after the byte widens to int. For example, a byte
                        // of 0x80 or 0xC1 sets the flag, and 0x7F clears it.
                        isKCloudFlag = (reserved[1] & 0x80) == 0x80;
                        LogUtils.e("---ext isKCloudFlag query :" + isKCloudFlag);

                        byte[] devVerCodeR = new byte[4];

                        byte[] devVerBytes = new byte[8];
                        // Copies the version int at 36 and the eight bytes from 52 to 59 into
                        // separate arrays, so each part can be decoded from offset 0.
                        System.arraycopy(buff, 36, devVerCodeR, 0, 4);
                        System.arraycopy(buff, 52, devVerBytes, 0, 8);


                        // These locals shadow the v1..v3 fields and are read from offsets 36 and
                        // 52 of the raw buffer. They serve only to build the version string below;
                        // the fields parsed in the constructor are left unchanged.
                        String devVerCode = Integer.toString(ByteUtil.byteBufferToInt(devVerCodeR, 0));

                        int v1 = ByteUtil.byteBufferToShort(Arrays.copyOfRange(devVerBytes, 0, 2), 0);
                        int v2 = ByteUtil.byteBufferToShort(Arrays.copyOfRange(devVerBytes, 2, 4), 0);
                        int v3 = ByteUtil.byteBufferToShort(Arrays.copyOfRange(devVerBytes, 4, 6), 0);

                        String devVer = "V" + v1 + "." + v2 + "." + v3 + "." + devVerCode;
                        LogUtils.e("---ext devVer " + devVer);


                        // A first version value of exactly 10032 clears the flag, whatever bit 7
                        // held.
                        if (v1 == 10032) {
                            isKCloudFlag = false;
                            LogUtils.e("---ext isKCloudFlag 10032!!! false");

                        }

                        // these firmware versions report the flag without supporting it
                        if (devVer.equals("V31622.1.103.20231027")
                                || devVer.equals("V31622.1.111.20231115")
                                || devVer.equals("V31622.1.112.20231115")) {
                            // Matching uses exact string equality, so any version differing in
                            // even one part keeps the flag taken from bit 7.
                            LogUtils.e("---ext isKCloudFlag devVer no support!!! false");
                            isKCloudFlag = false;
                        }


                    } else {
                        LogUtils.e("---ext parseKcCloudFlag error!!! data.length < 56 length:" + buff.length);
                    }
                } catch (Exception e) {
                    // The error is logged and swallowed, so the object still finishes construction
                    // with every field parsed before this call.
                    e.printStackTrace();
                    LogUtils.e("---ext isKCloudFlag getMessage " + e.getMessage());
                }
            }
        }

    }

    /**
     * Live-stream start. It defines the stream-type and resolution enums and the 20-byte or
     * 84-byte start request.
     */
    public static class IOCTRL_LIVE {
        /**
         * getValue gives the value to send. For this enum the value happens to equal ordinal().
         */
        public enum StreamType {
            SIO_TYPE_VIDEO(0x00),
            SIO_TYPE_AUDIO(0x01),
            SIO_TYPE_ALL(0x02);

            private int value;

            StreamType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * The values are ordinal() + 1 (HIGH is 1), so ordinal() cannot stand in for getValue()
         * here.
         */
        public enum StreamResolution {
            STREAM_HIGH(1),
            STREAM_MIDDLE(2),
            STREAM_LOW(3);

            private int value;

            StreamResolution(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }


        public static final int IOCTRL_TYPE_LIVE_START_REQ = 1;
        public static final int IOCTRL_TYPE_LIVE_START_RESP = 2;

        public static class IOCTRL_TYPE_LIVE_START_RESP {
            public int VideoCodec; // 4
            public int VideoWidth; // 8
            public int VideoHeight; // 12
            public int AudioCodec; // 16
            public byte[] sReserved = new byte[4];
            public int nResult;

            public IOCTRL_TYPE_LIVE_START_RESP(byte[] rPack) {
                // Codecs and dimensions are ints at 4, 8, 12 and 16; the result int is at 20..23 and
                // the reserved bytes follow it.
                VideoCodec = ByteUtil.byteBufferToInt(rPack, 4);
                VideoWidth = ByteUtil.byteBufferToInt(rPack, 8);
                VideoHeight = ByteUtil.byteBufferToInt(rPack, 12);
                AudioCodec = ByteUtil.byteBufferToInt(rPack, 16);
                nResult = ByteUtil.byteBufferToInt(rPack, 20);
                sReserved[0] = rPack[24];
                sReserved[1] = rPack[25];
                sReserved[2] = rPack[26];
                sReserved[3] = rPack[27];
            }
        }

        /**
         * Without reserved, builds 20 bytes: channel, videoCodec and audioCodec, then two zero
         * ints. With reserved, builds 84 bytes, with the array written from offset 20, so it may
         * be at most 64 bytes; a longer one throws BufferOverflowException. A non-null empty array
         * still yields the 84-byte form, all zeros after 12.
         */
        public static byte[] createBuffer(int channel, int videoCodec, int audioCodec, byte[] reserved) {
            ByteBuffer buffer;
            if (reserved == null) {
                buffer = ByteBuffer.allocate(4 * 5);
            } else {
                buffer = ByteBuffer.allocate(4 * 21);
            }

            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);
            buffer.putInt(videoCodec);
            buffer.putInt(audioCodec);
            if (reserved != null) {
                // Skips the zero ints at 12 to 19, so the extra data always starts at 20.
                buffer.position(20);
                buffer.put(reserved);
            }
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Two-way audio. Start and stop have their own codes, replies and builders; both replies carry
     * a result int at 4.
     */
    public static class IOCTRL_SPEAKER {
        public static final int IOCTRL_TYPE_SPEAKER_START = 6;
        public static final int IOCTRL_TYPE_SPEAKER_STOP = 7;

        public static class IOCTRL_TYPE_SPEAKER_START {
            public int result; // 0

            public IOCTRL_TYPE_SPEAKER_START(byte[] rPack) {
                result = ByteUtil.byteBufferToInt(rPack, 4);
            }
        }

        public static class IOCTRL_TYPE_SPEAKER_STOP {
            public int result; // 0

            public IOCTRL_TYPE_SPEAKER_STOP(byte[] rPack) {
                result = ByteUtil.byteBufferToInt(rPack, 4);
            }
        }

        /**
         * Builds 16 bytes: channel 0, the fixed ints 82 and 320 at 4 and 8, and four zero bytes.
         * Those two numbers are constant for every start request.
         */
        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4 * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0); // 0;//channel
            buffer.putInt(82); // 4
            buffer.putInt(320); // 8
            byte[] reserved = new byte[4];
            buffer.put(reserved);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        /**
         * The stop request is only the channel int, always 0.
         */
        public static byte[] createStopBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0); // 0;//channel

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Login. The request carries the username, a force flag and a ring value; the reply gives a
     * status byte and a token.
     */
    public static class IOCTRL_LOGIN {
        public static final int IOCTRL_DEV_LOGIN = 0x0010;

        /**
         * ret is compared against LOGIN_SUCCESS (0) and LOGIN_WRONG_PWD (1). No other values are
         * named.
         */
        public static class IOCTRL_DEV_LOGIN {
            public final static int LOGIN_SUCCESS = 0;
            public final static int LOGIN_WRONG_PWD = 1;
            public byte ret; // 4
            public byte[] revEx = new byte[3]; // 5
            public int token; // 8
            public byte[] rev = new byte[4]; // 12

            /**
             * Reads ret at 4, three bytes from 5 to 7, token at 8 and four bytes from 12 to 15, so
             * the reply needs 16 bytes.
             */
            public IOCTRL_DEV_LOGIN(byte[] rPack) {
                ret = rPack[4];
                revEx[0] = rPack[5];
                revEx[1] = rPack[6];
                revEx[2] = rPack[7];
                token = ByteUtil.byteBufferToInt(rPack, 8);
                rev[0] = rPack[12];
                rev[1] = rPack[13];
                rev[2] = rPack[14];
                rev[3] = rPack[15];
            }
        }

        /**
         * Builds 72 bytes: the username zero-padded in 0 to 63, a force byte at 64 (0x3F when
         * force, else 0), zeros from 65 to 67, and ring at 68. The username should be at most 64
         * bytes: a longer one is overwritten from 64 on, and one over 72 bytes throws
         * BufferOverflowException.
         */
        public static byte[] createBuffer(byte[] username, boolean force, int ring) {
            ByteBuffer buffer = ByteBuffer.allocate(4 * 18);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.put(username);
            buffer.position(64);

            if (force) {
                buffer.put((byte) 0x3F);
            } else {
                buffer.put((byte) 0x00);
            }

            buffer.position(68);
            buffer.putInt(ring);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Audio start and stop codes as non-final statics. The request is only the channel int, and
     * the dispatcher has no reply cases for them.
     */
    public static class IOCTRL_AUDIO {
        public static int IOCTRL_TYPE_AUDIO_START = 0x0004;

        public static int IOCTRL_TYPE_AUDIO_STOP = 0x0005;

        public static byte[] createBuffer(int channel) {
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(channel);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Stops live streaming. The reply constant 0x00013 is hexadecimal, 19 in decimal, not 13. The
     * request is one zero int.
     */
    public static class IOCTRL_STOP_LIVE {
        public static final int IOCTRL_TYPE_LIVE_STOP_REQ = 3;
        public static final int IOCTRL_TYPE_LIVE_STOP_RESP = 0x00013;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Environment mode. CLSOE, OPEN, HZ50 and HZ60 (0, 1, 4, 5) are the mode byte values
     * createBuffer sends.
     */
    public static class IOTYPE_SET_ENVIRONMENT {
        public static final int IOTYPE_USER_IPCAM_SET_ENVIRONMNT_REQ = 0x0360;
        public static final int IOTYPE_USER_IPCAM_SET_ENVIRONMNT_RESP = 0x0361;

        public static final byte CLSOE = 0x00;
        public static final byte OPEN = 0x01;
        public static final byte HZ50 = 0x04;
        public static final byte HZ60 = 0x05;

        /**
         * Builds 8 bytes: channel 0, the mode byte at 4, and three zero bytes.
         */
        public static byte[] createBuffer(byte mode) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0); // channel
            buffer.put(mode);
            buffer.put((byte) 0);
            buffer.put((byte) 0);
            buffer.put((byte) 0); //reserved

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_SET_ENVIRONMENT_RESP {
            public int channel;
            public byte result;

            /**
             * Reads channel at 4 and the result byte at 8, so the reply needs 9 bytes.
             */
            public IOTYPE_SET_ENVIRONMENT_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                result = buff[8];
            }
        }
    }

    /**
     * LED state query. The request is a single zero byte; the reply is one status byte at 4.
     */
    public static class IOCTRL_GET_LED_STATE {
        public static final int IOCTRL_GET_LED_STATE_REQ = 0x0509;
        public static final int IOCTRL_GET_LED_STATE_RESP = 0x050A;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) 0x0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOCTRL_GET_LED_STATE_RESP {
            public byte status;

            public IOCTRL_GET_LED_STATE_RESP(byte[] buffs) {
                status = buffs[4];
            }
        }
    }

    /**
     * LED state update. The request is just the status byte; the reply echoes a status byte at 4.
     */
    public static class IOCTRL_SET_LED_STATE {
        public static final int IOCTRL_SET_LED_STATE_REQ = 0x050B;
        public static final int IOTRL_SET_LED_STATE_RESP = 0x050C;


        public static byte[] createBuffer(byte status) {
            ByteBuffer buffer = ByteBuffer.allocate(1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(status);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTRL_SET_LED_STATE_RESP {
            public byte status;

            public IOTRL_SET_LED_STATE_RESP(byte[] buffs) {
                status = buffs[4];
            }
        }
    }


    /**
     * Dual-light mode query. The request is a zero int; the reply holds mode at 4 and four bytes
     * from 8.
     */
    public static class IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE {
        public static final int IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_REQ = 0x8164;
        public static final int IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP = 0x8165;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP {
            public int mode;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP(byte[] buff) {
                mode = ByteUtil.byteBufferToInt(buff, 4);
                reserved[0] = buff[8];
                reserved[1] = buff[9];
                reserved[2] = buff[10];
                reserved[3] = buff[11];
            }
        }
    }

    /**
     * Dual-light mode update. The request holds mode at 0 and a zero int at 4; the reply holds a
     * result at 4 and four bytes from 8.
     */
    public static class IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE {
        public static final int IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_REQ = 0x8166;
        public static final int IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP = 0x8167;

        public static byte[] createBuffer(int mode) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(mode);// mode
            buffer.putInt(0);// reserved
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP {
            public int result;
            public byte[] reserved = new byte[4];

            public IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
                reserved[0] = buff[8];
                reserved[1] = buff[9];
                reserved[2] = buff[10];
                reserved[3] = buff[11];
            }
        }
    }

    /**
     * Environment query. The request is two zero ints; the reply's two mode bytes at 8 and 9
     * follow the channel at 4.
     */
    public static class IOTYPE_GET_ENVIRONMENT {
        public static final int IOTYPE_USER_IPCAM_GET_ENVIRONMENT_REQ = 0x0362;
        public static final int IOTYPE_USER_IPCAM_GET_ENVIRONMENT_RESP = 0x0363;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0); // channel
            buffer.putInt(0); // mode

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_GET_ENVIRONMENT_RESP {

            public int channel;
            public byte mode;
            public byte mode2;

            public IOTYPE_GET_ENVIRONMENT_RESP(byte[] buff) {
                channel = ByteUtil.byteBufferToInt(buff, 4);
                mode = buff[8];
                mode2 = buff[9];
            }
        }
    }

    /**
     * Record setting. The _EX constants lie at 0x10 and above, and the plain ones from 0x00 to
     * 0x03.
     */
    public static class IOCTRL_IPCAM_SETRECORD {
        public static final int IOTYPE_USER_IPCAM_SETRECORD_REQ = 0x0310;       // 784
        public static final int IOTYPE_USER_IPCAM_SETRECORD_RESP = 0x0311;      // 785

        public static final int AVIOTC_RECORDTYPE_OFF_EX = 0x10;
        public static final int AVIOTC_RECORDTYPE_OFF = 0x00;
        public static final int AVIOTC_RECORDTYPE_FULLTIME_EX = 0x10 + 0x02;
        public static final int AVIOTC_RECORDTYPE_FULLTIME = 0x01;
        public static final int AVIOTC_RECORDTYPE_ALARM_EX = 0x10 + 0x01;
        public static final int AVIOTC_RECORDTYPE_ALARM = 0x02;
        public static final int AVIOTC_RECORDTYPE_MANUAL = 0x03;
        public static final int AVIOTC_RECORDTYPE_SCHEDULE_EX = 0x10 + 0x03;


        /**
         * Builds 12 bytes: a zero int, channel at 4, then record type 1 when type is true,
         * otherwise 0.
         */
        public static byte[] createBuffer(int channel, boolean type) {
            ByteBuffer buffer = ByteBuffer.allocate(12);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0x00);
            buffer.putInt(channel);

            if (type)
                buffer.putInt(1);
            else
                buffer.putInt(0x00); // record type

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SETRECORD_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SETRECORD_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-detect switch, in the 0x07xx range. The request is one on/off int; the reply is a
     * result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_REQ = 0x0710;        // 1808
        public static final int IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP = 0x0711;       // 1809

        public static byte[] createBuffer(int isOpen) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(isOpen);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-detect query in the same range. The request is one zero int; the state returned is
     * the int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_REQ = 0x0708;        // 1800
        public static final int IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP = 0x0709;       // 1801

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-OSD switch in the 0x07xx range. The request is one on/off int; the reply is a result
     * int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_REQ = 0x0706;        // 1798
        public static final int IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP = 0x0707;       // 1799

        public static byte[] createBuffer(int isOpen) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(isOpen);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-OSD query in the 0x07xx range. The request is a zero int; the reply is an int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_REQ = 0x0704;        // 1796
        public static final int IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP = 0x0705;       // 1797

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }


    /**
     * Road-lamp weekly schedule. The request and the get reply share one 84-byte packing of 7 days
     * by 24 slots.
     */
    public static class IOTYPE_USER_SET_ROAD_LAMP_TIME {
        public static final int IOTYPE_USER_SET_ROAD_LAMP_TIME_REQ = 0x81A2;        // 33186
        public static final int IOTYPE_USER_SET_ROAD_LAMP_TIME_RESP = 0x81A3;       // 33187

        /**
         * Packs each day's 24 slots into 12 bytes, joining slots 2k and 2k+1 with
         * ByteUtil.lowHeightToByte, even slot first. input must hold 7 lists of at least 24
         * entries, or get throws. Values are cast to byte before packing. After the 84 bytes comes
         * an int that is 1 if any slot in the week equals 15, else 0. For example, day 0 slot 4 at
         * 15 fills byte 2 and sets the int to 1.
         */
        public static byte[] createBuffer(ArrayList<ArrayList<Protection>> input) {
            byte[] lampWeekDayEnableBits = new byte[84];
            boolean enabled = false;
            int j = 0;
            for (int i = 0; i < 7; i++) {
                ArrayList<Protection> protections = input.get(i);
                for (int k = 0; k < 12; k++) {
                    Protection nodeTop = protections.get(k * 2);
                    Protection nodeBottom = protections.get(k * 2 + 1);

                    byte low = (byte) nodeTop.value;
                    byte heigh = (byte) nodeBottom.value;
                    // Day i occupies bytes i * 12 to i * 12 + 11; day 3, pair 5 lands at byte 41.
                    lampWeekDayEnableBits[i * 12 + k] = (byte) ByteUtil.lowHeightToByte(low, heigh);
                    // The guard makes only the first match set j. Later matches would write the
                    // same 1 anyway.
                    if (nodeTop.value == 15 || nodeBottom.value == 15) {
                        if (!enabled) {
                            enabled = true;
                            j = 1;
                        }
                    }
                }
            }

            // 88 bytes are the 84 slot bytes plus the enabled int.
            ByteBuffer buffer = ByteBuffer.allocate(88);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(lampWeekDayEnableBits);
            buffer.putInt(j);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_ROAD_LAMP_TIME_RESP {
            public int result; // 0

            public IOTYPE_USER_SET_ROAD_LAMP_TIME_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }


    public static class IOTYPE_USER_GET_ROAD_LAMP_TIME {
        public static final int IOTYPE_USER_GET_ROAD_LAMP_TIME_REQ = 0x81A0;        // 33184
        public static final int IOTYPE_USER_GET_ROAD_LAMP_TIME_RESP = 0x81A1;       // 33185


        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        // byte lampWeekDayEnableBits[84];
        // int enabled;
        // int result;
        public static class IOTYPE_USER_GET_ROAD_LAMP_TIME_RESP {

            public byte[] lampWeekDayEnableBits = new byte[84];
            public int enabled;
            public int result;
            public ArrayList<ArrayList<Protection>> protectionList = new ArrayList<>(7);

            /**
             * Copies the 84 slot bytes from offset 4, then reads enabled at 88 and result at 92,
             * so the reply needs 96 bytes. Each byte splits into two Protection entries:
             * getLowFour's result becomes slot 2j and getHeightFour's becomes slot 2j+1, giving 7
             * lists of 24 in slot order.
             */
            public IOTYPE_USER_GET_ROAD_LAMP_TIME_RESP(byte[] buff) {
                System.arraycopy(buff, 4, lampWeekDayEnableBits, 0, 84);
                enabled = ByteUtil.byteBufferToInt(buff, 88);
                result = ByteUtil.byteBufferToInt(buff, 92);

                for (int i = 0; i < 7; i++) {
                    ArrayList<Protection> protections = new ArrayList<>(24);
                    for (int j = 0; j < 12; j++) {
                        byte temp = lampWeekDayEnableBits[i * 12 + j];
                        int lowInt = ByteUtil.getLowFour(temp);
                        int heightInt = ByteUtil.getHeightFour(lampWeekDayEnableBits[i * 12 + j]);
                        Protection pt = new Protection();
                        pt.value = lowInt;
                        pt.index = j * 2;
                        Protection pt2 = new Protection();
                        pt2.value = heightInt;
                        pt2.index = j * 2 + 1;
                        protections.add(pt);
                        protections.add(pt2);
                    }
                    protectionList.add(protections);
                }

            }
        }
    }

    /**
     * Road-lamp high brightness. The request is 5 bytes: the mode int at 0 and a percentage byte
     * at 4.
     */
    public static class IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT {
        public static final int IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_REQ = 0x81A6;   // 33190
        public static final int IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_RESP = 0x81A7;  // 33191

        public static byte[] createBuffer(int mode, byte percents) {
            ByteBuffer buffer = ByteBuffer.allocate(5);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(mode);
            buffer.put(percents);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_RESP {

            public int result; // 0

            public IOTYPE_USER_SET_ROAD_LAMP_HIGHLIGHT_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Road-lamp high-brightness query. The reply holds mode at 4 and the percentage byte at 8.
     */
    public static class IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT {
        public static final int IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_REQ = 0x81A4;   // 33188
        public static final int IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_RESP = 0x81A5;  // 33189

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_RESP {
            public int mode;
            public byte brightnessPer;

            public IOTYPE_USER_GET_ROAD_LAMP_HIGHLIGHT_RESP(byte[] buff) {
                mode = ByteUtil.byteBufferToInt(buff, 4);
                brightnessPer = buff[8];
            }
        }
    }


    /**
     * Road-lamp low brightness, with the same 5-byte request layout as the high-brightness
     * setting.
     */
    public static class IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT {
        public static final int IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_REQ = 0x81AA;    // 33194
        public static final int IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_RESP = 0x81AB;   // 33195

        public static byte[] createBuffer(int mode, byte brightnessPer) {
            ByteBuffer buffer = ByteBuffer.allocate(5);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(mode);
            buffer.put(brightnessPer);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_RESP {

            public int result; // 0

            public IOTYPE_USER_SET_ROAD_LAMP_LOWLIGHT_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Road-lamp low-brightness query. The reply holds mode at 4 and the percentage byte at 8, as
     * for high brightness.
     */
    public static class IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT {
        public static final int IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_REQ = 0x81A8;    // 33192
        public static final int IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_RESP = 0x81A9;   // 33193

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_RESP {
            public int mode;
            public byte brightnessPer;

            public IOTYPE_USER_GET_ROAD_LAMP_LOWLIGHT_RESP(byte[] buff) {
                mode = ByteUtil.byteBufferToInt(buff, 4);
                brightnessPer = buff[8];
            }
        }
    }

    /**
     * Person-detect switch in the 0x06xx range, distinct from the 0x07xx variants above. The
     * request is a single int.
     */
    public static class IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_REQ = 0x0610;  // 1552
        public static final int IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP = 0x0611; // 1553

        public static byte[] createBuffer(int onOffFlag) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(onOffFlag);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-OSD switch in the 0x06xx range. The request is a single on/off int; the reply is a
     * result at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_REQ = 0x0606;  // 1542
        public static final int IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP = 0x0607; // 1543

        public static byte[] createBuffer(int onOffFlag) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(onOffFlag);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Face-detect switch. The request is one on/off int; the reply is a result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_REQ = 0x0618;  // 1560
        public static final int IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP = 0x0619; // 1561

        public static byte[] createBuffer(int onOffFlag) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(onOffFlag);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Face-detect query. The request is a zero int; the reply's int at 4 is the state.
     */
    public static class IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_REQ = 0x0616;  // 1558
        public static final int IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP = 0x0617; // 1559

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Face-OSD query. The request is a zero int; the reply's int at 4 is the state.
     */
    public static class IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_REQ = 0x0612;  // 1554
        public static final int IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP = 0x0613; // 1555

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Face-OSD switch. The request is one on/off int; the reply is a result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_REQ = 0x0614;  // 1556
        public static final int IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP = 0x0615; // 1557

        public static byte[] createBuffer(int onOffFlag) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(onOffFlag);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-detect query in the 0x06xx range. The request is a zero int; the reply is an int at
     * 4.
     */
    public static class IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF {
        public static final int IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_REQ = 0x0608;  // 1544
        public static final int IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP = 0x0609; // 1545

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Person-OSD query in the 0x06xx range. The request is a zero int; the reply is an int at 4.
     */
    public static class IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF {
        public static final int IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_REQ = 0x0604;  // 1540
        public static final int IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP = 0x0605; // 1541

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Alarm-switch query. The reply's single int at 4 is stored as openSwitch.
     */
    public static class IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF {
        public static final int IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_REQ = 0x0620;  // 1568
        public static final int IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_RESP = 0x0621; // 1569

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_RESP {
            public int openSwitch; // 0

            public IOTYPE_USER_IPCAM_GET_PIKALARM_ONOFF_RESP(byte[] buff) {
                openSwitch = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Reset. The request is the caller's int unchanged; the reply is a result int at 4.
     */
    public static class IOTYPE_USER_IPCAM_SET_RESET {
        public static final int IOTYPE_USER_IPCAM_SET_RESET_REQ = 0x8114;  // 33044
        public static final int IOTYPE_USER_IPCAM_SET_RESET_RESP = 0x8115; // 33045

        public static byte[] createBuffer(int value) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(value);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_RESET_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_RESET_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Motion-detect weekly plan query. It uses the same 84-byte, 7 by 24 slot packing as the
     * road-lamp schedule.
     */
    public static class IOTYPE_USER_IPCAM_GET_MDPLAN {
        public static final int IOTYPE_USER_IPCAM_GET_MDPLAN_REQ = 0x8112;  // 33042
        public static final int IOTYPE_USER_IPCAM_GET_MDPLAN_RESP = 0x8113; // 33043

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_GET_MDPLAN_RESP {

            public byte[] weekDayEnables = new byte[84];
            public int enable;
            public int result;
            public ArrayList<ArrayList<Protection>> protectionList = new ArrayList<>(7);

            /**
             * Copies 84 bytes from offset 4, then reads enable at 88 and result at 92, so the
             * reply needs 96 bytes. It splits byte i * 12 + j into slots 2j (getLowFour) and 2j+1
             * (getHeightFour) of day i, producing 7 lists of 24.
             */
            public IOTYPE_USER_IPCAM_GET_MDPLAN_RESP(byte[] buff) {
                System.arraycopy(buff, 4, weekDayEnables, 0, 84);
                enable = ByteUtil.byteBufferToInt(buff, 88);
                result = ByteUtil.byteBufferToInt(buff, 92);

                // each byte holds two slots: low nibble and high nibble
                for (int i = 0; i < 7; i++) {
                    ArrayList<Protection> protections = new ArrayList<>(24);
                    for (int j = 0; j < 12; j++) {
                        byte temp = weekDayEnables[i * 12 + j];
                        int lowInt = ByteUtil.getLowFour(temp);
                        int heightInt = ByteUtil.getHeightFour(weekDayEnables[i * 12 + j]);
                        Protection pt = new Protection();
                        pt.value = lowInt;
                        pt.index = j * 2;
                        Protection pt2 = new Protection();
                        pt2.value = heightInt;
                        pt2.index = j * 2 + 1;
                        protections.add(pt);
                        protections.add(pt2);
                    }
                    protectionList.add(protections);
                }
            }
        }
    }

    /**
     * Motion-detect weekly plan update. Its packing matches the road-lamp schedule request
     * exactly.
     */
    public static class IOTYPE_USER_IPCAM_SET_MDPLAN {
        public static final int IOTYPE_USER_IPCAM_SET_MDPLAN_REQ = 0x8110;  // 33040
        public static final int IOTYPE_USER_IPCAM_SET_MDPLAN_RESP = 0x8111; // 33041

        /**
         * Packs 7 days of 24 slots into 84 bytes, pairing slot 2k (first argument) with 2k+1 via
         * lowHeightToByte, and appends an int that is 1 when any slot equals 15. input needs 7
         * lists of at least 24 entries. For example, day 6 pair 11 lands at byte 83, the last slot
         * byte.
         */
        public static byte[] createBuffer(ArrayList<ArrayList<Protection>> input) {
            byte[] weekDayEnables = new byte[84];
            boolean enabled = false;
            int j = 0;
            for (int i = 0; i < 7; i++) {
                ArrayList<Protection> protections = input.get(i);
                for (int k = 0; k < 12; k++) {
                    Protection nodeTop = protections.get(k * 2);
                    Protection nodeBottom = protections.get(k * 2 + 1);

                    byte low = (byte) nodeTop.value;
                    byte heigh = (byte) nodeBottom.value;
                    weekDayEnables[i * 12 + k] = (byte) ByteUtil.lowHeightToByte(low, heigh);
                    if (nodeTop.value == 15 || nodeBottom.value == 15) {
                        if (!enabled) {
                            enabled = true;
                            j = 1;
                        }
                    }
                }
            }

            // 88 bytes are the 84 plan bytes plus the trailing enable int at 84.
            ByteBuffer buffer = ByteBuffer.allocate(88);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(weekDayEnables);
            buffer.putInt(j);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SET_MDPLAN_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SET_MDPLAN_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }


    /**
     * Link switch in the 0x07xx range. The request is one on/off int; the reply is a result at 4.
     */
    public static class IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_REQ = 0x0712;  // 1810
        public static final int IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP = 0x0713; // 1811

        public static byte[] createBuffer(int onOffFlag) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(onOffFlag);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }


    /**
     * Link state query. The request is a zero int; the reply's int at 4 is the state.
     */
    public static class IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF {
        public static final int IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_REQ = 0x0714;  // 1812
        public static final int IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP = 0x0715; // 1813

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP {
            public int result; // 0

            public IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_RESP(byte[] buff) {
                result = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }


    /**
     * The request is 0x0392 and the reply 0x0393, just above the battery-level pair at 0x0390 and
     * 0x0391. The reply has no class, and the dispatcher returns a bare Object for it.
     */
    public static class IOTYPE_USER_IPCAM_KEEP_ALIVE {
        public static final int IOTYPE_USER_IPCAM_KEEP_ALIVE_REQ = 0x0390 + 0x0002;                      // 912+2
        public static final int IOTYPE_USER_IPCAM_KEEP_ALIVE_RESP = IOTYPE_USER_IPCAM_KEEP_ALIVE_REQ + 1;// 915

        /**
         * The request is the proto_v int alone, 4 bytes.
         */
        public static byte[] createBuffer(int proto_v) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(proto_v);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * A PTZ move command has a single code and no reply class. Direction values 0 to 8 go in the
     * first request byte, with 0 meaning stop.
     */
    public static class IOTYPE_USER_IPCAM_PTZ_COMMAND {
        public static final int IOTYPE_USER_IPCAM_PTZ_COMMAND = 0x1001;// 4097
        public static final byte AVIOCTRL_PTZ_STOP = 0;
        public static final byte AVIOCTRL_PTZ_UP = 1;
        public static final byte AVIOCTRL_PTZ_DOWN = 2;
        public static final byte AVIOCTRL_PTZ_LEFT = 3;
        public static final byte AVIOCTRL_PTZ_LEFT_UP = 4;
        public static final byte AVIOCTRL_PTZ_LEFT_DOWN = 5;
        public static final byte AVIOCTRL_PTZ_RIGHT = 6;
        public static final byte AVIOCTRL_PTZ_RIGHT_UP = 7;
        public static final byte AVIOCTRL_PTZ_RIGHT_DOWN = 8;


        /**
         * Builds 8 bytes: control at 0, a fixed 0x08 at 1, zeros from 2 to 4, then speed, point
         * and limit at 5, 6 and 7.
         */
        public static byte[] createBuffer(byte control, byte speed, byte point, byte limit) {
            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.put(control);// control;
            buffer.put((byte) 0x08);
            buffer.put((byte) 0x00);
            buffer.put((byte) 0x00);
            buffer.put((byte) 0x00);
            buffer.put(speed);
            buffer.put(point);
            buffer.put(limit);

            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    public static class IOTYPE_USER_SET_SCREEN_PIC {
        public static final int IOTYPE_USER_SET_SCREEN_PIC_REQ = 0x818A;
        public static final int IOTYPE_USER_SET_SCREEN_PIC_RESP = 0x818B;

        /**
         * Builds a 28-byte header followed by picData. The header holds seq at 0, width and height
         * as 16-bit values at 4 and 6, and five length ints from 8 to 27. length needs at least
         * five elements, and only the first five are sent. The buffer size comes from
         * picData.length alone, so the lengths are sent as given.
         */
        public static byte[] createBuffer(int seq, short width, short height, int[] length, byte[] picData) {
            // 24 + 4 equals the header: 4 + 2 + 2 bytes plus 5 * 4 length bytes.
            ByteBuffer buffer = ByteBuffer.allocate(24 + 4 + picData.length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(seq);// seq
            buffer.putShort(width);// res show width
            buffer.putShort(height);// res show height
            for (int i = 0; i < 5; i++) {
                buffer.putInt(length[i]);
            }
            buffer.put(picData);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_SCREEN_PIC_RESP {
            public int state;// 4
            public int seq;// 8

            /**
             * Reads state at 4 and seq at 8, so the reply needs 12 bytes.
             */
            public IOTYPE_USER_SET_SCREEN_PIC_RESP(byte[] result) {
                state = ByteUtil.byteBufferToInt(result, 4);
                seq = ByteUtil.byteBufferToInt(result, 8);
            }
        }
    }

    public static class IOTYPE_USER_GET_SCREEN_PIC {
        public static final int IOTYPE_USER_GET_SCREEN_PIC_REQ = 0x818C;
        public static final int IOTYPE_USER_GET_SCREEN_PIC_RESP = 0x818D;

        public static byte[] createBuffer(int seq) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(seq);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_GET_SCREEN_PIC_RESP {
            public int state;// 4
            public int seq;// 8
            public short width;//12
            public short height;//14
            public int[] picLength = new int[5];//16 - 35
            public byte[] picData;//36
            /**
             * Reads state, seq, width and height at 4, 8, 12 and 14, and five lengths from 16 to
             * 35. The lengths are summed in a long, so five large ints cannot overflow the total.
             * picData is left null unless every length is non-negative and the sum is positive and
             * fits in the bytes after offset 36.
             */
            public IOTYPE_USER_GET_SCREEN_PIC_RESP(byte[] buff) {
                state = ByteUtil.byteBufferToInt(buff, 4);
                seq = ByteUtil.byteBufferToInt(buff, 8);
                width = (short) ByteUtil.byteBufferToShort(buff, 12);
                height = (short) ByteUtil.byteBufferToShort(buff, 14);
                long all = 0;
                boolean lengthsValid = true;
                for (int i = 0; i < 5; i++) {
                    picLength[i] = ByteUtil.byteBufferToInt(buff,16 + i * 4);
                    if (picLength[i] < 0) {
                        lengthsValid = false;
                    }
                    all += picLength[i];
                }
                // For lengths 100, 50, 0, 0, 0 in a 200-byte reply, 150 <= 164, so 150 bytes are
                // copied from 36. In a 180-byte reply 150 > 144, so nothing is copied.
                if(lengthsValid && all > 0 && all <= buff.length - (16 + 5 * 4)){
                    picData = new byte[(int) all];
                    System.arraycopy(buff, 16 + 5 * 4, picData, 0, (int) all);
                }
            }
        }
    }

    /**
     * Alarm-source query. The request is a zero int; the reply holds num at 4 and selectIndex at
     * 8.
     */
    public static class IOTYPE_USER_GET_ALARM_SRC {
        public static final int IOTYPE_USER_GET_ALARM_SRC_REQ = 0x818E;
        public static final int IOTYPE_USER_GET_ALARM_SRC_RESP = 0x818F;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_GET_ALARM_SRC_RESP {
            public int num;// 4
            public int selectIndex;// 8

            public IOTYPE_USER_GET_ALARM_SRC_RESP(byte[] buff) {
                num = ByteUtil.byteBufferToInt(buff, 4);
                selectIndex = ByteUtil.byteBufferToInt(buff, 8);
            }
        }
    }

    /**
     * Alarm-source selection. The request is the state int alone; the reply is a state int at 4.
     */
    public static class IOTYPE_USER_SET_ALARM_SRC {
        public static final int IOTYPE_USER_SET_ALARM_SRC_REQ = 0x8190;
        public static final int IOTYPE_USER_SET_ALARM_SRC_RESP = 0x8191;

        public static byte[] createBuffer(int state) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(state);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_ALARM_SRC_RESP {
            public int state;// 返回状态 4

            public IOTYPE_USER_SET_ALARM_SRC_RESP(byte[] buff) {
                state = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * Pet tracking. createBuffer and the reply class serve both the get and set codes; the caller
     * chooses the code, and the state int is the whole request.
     */
    public static class IOTYPE_USER_PET_TRACK {
        public static final int IOTYPE_USER_GET_PET_TRACK_REQ = 0x8194;
        public static final int IOTYPE_USER_GET_PET_TRACK_RESP = 0x8195;
        public static final int IOTYPE_USER_SET_PET_TRACK_REQ = 0x8196;
        public static final int IOTYPE_USER_SET_PET_TRACK_RESP = 0x8197;

        public static byte[] createBuffer(int state) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(state);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_GET_PET_TRACK_RESP {
            public int state;// 返回状态 4

            public IOTYPE_USER_SET_GET_PET_TRACK_RESP(byte[] buff) {
                state = ByteUtil.byteBufferToInt(buff, 4);
            }
        }
    }

    /**
     * AI info query. The request is a zero int; the reply is a fixed structure described at its
     * constructor.
     */
    public static class IOTYPE_USER_GET_AI_INFO {
        public static final int IOTYPE_USER_GET_AI_INFO_REQ = 0x8198;
        public static final int IOTYPE_USER_GET_AI_INFO_RESP = 0x8199;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_GET_AI_INFO_RESP {
            public int state;//状态 4
            public byte[] fc = new byte[16];
            public byte[] fk = new byte[16];
            public byte[] ak = new byte[16];
            public byte[] sk = new byte[16];
            public int timeOut;//72

            /**
             * Reads state at 4, four 16-byte arrays at 8, 24, 40 and 56, and timeOut at 72, so the
             * reply must be at least 76 bytes.
             */
            public IOTYPE_USER_GET_AI_INFO_RESP(byte[] buff) {
                state = ByteUtil.byteBufferToInt(buff, 4);
                System.arraycopy(buff, 8, fc, 0, 16);
                System.arraycopy(buff, 8 + 16, fk, 0, 16);
                System.arraycopy(buff, 8 + 32, ak, 0, 16);
                System.arraycopy(buff, 8 + 48, sk, 0, 16);
                timeOut = ByteUtil.byteBufferToInt(buff, 8 + 64);
            }
        }
    }

    /**
     * AI info update. The request is a single zero int, and the reply is a state int at 4.
     */
    public static class IOTYPE_USER_SET_AI_INFO {
        public static final int IOTYPE_USER_SET_AI_INFO_REQ = 0x819A;
        public static final int IOTYPE_USER_SET_AI_INFO_RESP = 0x819B;

        public static byte[] createBuffer() {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(0x00);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_AI_INFO_RESP {

            public int state;//状态 4

            public IOTYPE_USER_SET_AI_INFO_RESP(byte[] result) {
                state = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }

    /**
     * Pet LED. Get and set share createBuffer(state) and one reply class, with the state int at 4.
     */
    public static final class IOTYPE_USER_PET_LED {
        public static final int IOTYPE_USER_GET_PET_LED_REQ = 0x819C;
        public static final int IOTYPE_USER_GET_PET_LED_RESP = 0x819D;
        public static final int IOTYPE_USER_SET_PET_LED_REQ = 0x819E;
        public static final int IOTYPE_USER_SET_PET_LED_RESP = 0x819F;

        public static byte[] createBuffer(int state) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.putInt(state);
            buffer.position(0);
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        public static class IOTYPE_USER_SET_GET_PET_LED_RESP {

            public int state;//4

            public IOTYPE_USER_SET_GET_PET_LED_RESP(byte[] result) {
                state = ByteUtil.byteBufferToInt(result, 4);
            }
        }
    }


}
