/*
 * Builds request payloads and parses reply payloads for a set of device commands, one nested class
 * per command with its request and response codes. Each createBuffer fills a fixed-size
 * little-endian ByteBuffer, writing zeros into unused slots, then copies it out as a new byte
 * array. Each response class takes the raw reply bytes in its constructor and reads fields at
 * fixed offsets through ByteUtil, starting at offset 4, so no class here reads the first four
 * bytes of a reply. Codes come in pairs, each response code being its request code plus one.
 */
package iot.sdk.cmd;

import com.sdk.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ppcs.sdk.cmd.SAvEvent2;
import ppcs.sdk.cmd.STimeDay;

public class IotCmd {
    /**
     * CMD_CHN is 0, and the stream values below run 1 to 15 in three sets of five, each set
     * repeating the same five stream kinds in the same order; these fields are static but not
     * final, so any code can reassign them.
     */
    public static int CMD_CHN = 0;
    public static int MAIN_STREAM1 = 0x01;
    public static int SUB_STREAM1 = 0x02;
    public static int LISTION_AUDIO_STREAM1 = 0x03;
    public static int SPEEK_AUDIO_STREAM1 = 0x04;
    public static int PLAY_BACK_STREAM1 = 0x05;

    public static int MAIN_STREAM2 = 0x06;
    public static int SUB_STREAM2 = 0x07;
    public static int LISTION_AUDIO_STREAM2 = 0x08;
    public static int SPEEK_AUDIO_STREAM2 = 0x09;
    public static int PLAY_BACK_STREAM2 = 0x0a;

    public static int MAIN_STREAM3 = 0x0b;
    public static int SUB_STREAM3 = 0x0c;
    public static int LISTION_AUDIO_STREAM3 = 0x0d;
    public static int SPEEK_AUDIO_STREAM3 = 0x0e;
    public static int PLAY_BACK_STREAM3 = 0x0f;

    public static class LOGIN{
        /**
         * Only this pair is static final; every other command class declares its codes as instance
         * fields, so reading those needs an instance of the class.
         */
        public static final int IOCTRL_DEV_LOGIN_REQ = 0x01;
        public static final int IOCTRL_DEV_LOGIN_RESP = 0x02;

        public static class SLOGINResp{
            public int state;
            public int softVer;
            public int playBits;
            public int[] playBitsRes = new int[7];
            public short mainStreamW;
            public short mainStreamH;
            public short subStreamW;
            public short subStreamH;
            public int devType;
            public int capacityBits1;
            public int capacityBits2;
            public int[] capacityBitsRes = new int[2];

            /**
             * The last field is read at offset 68, so data needs at least 72 bytes.
             */
            public SLOGINResp(byte[] data) {
                // Fields are consecutive: state 4, softVer 8, playBits 12, the seven playBitsRes
                // ints at 16 to 40 (12 + (i+1)*4, so i=6 gives 40), then four shorts at 44 to 50
                // and four ints from 52.
                this.state = ByteUtil.byteBufferToInt(data, 4);
                this.softVer = ByteUtil.byteBufferToInt(data, 8);
                this.playBits = ByteUtil.byteBufferToInt(data, 12);
                for(int i=0;i<playBitsRes.length;i++){
                    playBitsRes[i] = ByteUtil.byteBufferToInt(data, 12 + (i+1)*4);
                }
                this.mainStreamW = (short)ByteUtil.byteBufferToShort(data, 44);
                this.mainStreamH = (short)ByteUtil.byteBufferToShort(data, 46);
                this.subStreamW = (short)ByteUtil.byteBufferToShort(data, 48);
                this.subStreamH = (short)ByteUtil.byteBufferToShort(data, 50);
                this.devType = ByteUtil.byteBufferToInt(data, 52);
                this.capacityBits1 = ByteUtil.byteBufferToInt(data, 56);
                this.capacityBits2 = ByteUtil.byteBufferToInt(data, 60);
                this.capacityBitsRes[0] = ByteUtil.byteBufferToInt(data, 64);
                this.capacityBitsRes[1] = ByteUtil.byteBufferToInt(data, 68);
            }
        }

        /**
         * Produces 112 bytes: the name's bytes in the platform default charset, zero-padded to 64,
         * then perssion as an int, seven zero ints and 16 zero bytes.
         */
        public static byte[] createBuffer(String name, int perssion){
            int[] playBitsRes = new int[7];
            byte[] reverse = new byte[16];
            byte[] nameBuffer = new byte[64];
            // A name longer than 64 bytes makes arraycopy throw IndexOutOfBoundsException, and a
            // null name throws NullPointerException.
            System.arraycopy(name.getBytes(), 0, nameBuffer, 0, name.getBytes().length);

            ByteBuffer buf = ByteBuffer.allocate(64 + 4 + playBitsRes.length * 4 + 16);//4字节对齐
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.put(nameBuffer);
            buf.putInt(perssion);
            for(int i=0;i<playBitsRes.length;i++) buf.putInt(playBitsRes[i]);
            buf.put(reverse);

            // Every slot was written, so rewinding to 0 leaves remaining equal to the full
            // capacity and the copy takes the whole buffer; each later createBuffer repeats this
            // step.
            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

    }

    public static class StartLive{
        public final int IOCTRL_TYPE_LIVE_START_REQ = 0x03;
        public final int IOCTRL_TYPE_LIVE_START_RESP = 0x04;

        /**
         * Produces 36 bytes: playBit, then eight zero ints (the loop runs 7 + 1 times), exactly
         * filling 2 * 4 + 7 * 4.
         */
        public static byte[] createBuffer(int playBit){
            ByteBuffer buf = ByteBuffer.allocate(2 * 4 + 7 * 4);//4字节对齐
            buf.order(ByteOrder.LITTLE_ENDIAN);

            buf.putInt(playBit);
            for(int i=0;i<7 + 1;i++){
                buf.putInt(0);
            }

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SIoctrlStartLiveResp{
            public int state;
            public int playBit;
            public int[] playBits = new int[7];

            public SIoctrlStartLiveResp(byte[] data){
                // Reads state at 4, playBit at 8 and seven ints at 12 to 36, so data needs at
                // least 40 bytes.
                state = ByteUtil.byteBufferToInt(data, 4);
                playBit = ByteUtil.byteBufferToInt(data, 8);
                for(int i=0;i<playBits.length;i++){
                    playBits[i] = ByteUtil.byteBufferToInt(data, 8 + (i+1)*4);
                }
            }
        }
    }

    public static class StopLive{
        public final int IOCTRL_TYPE_LIVE_STOP_REQ = 0x05;
        public final int IOCTRL_TYPE_LIVE_STOP_RESP = 0x06;

        /**
         * Produces 32 bytes: stopBit, then seven zero ints, four bytes shorter than the start
         * request.
         */
        public static byte[] createBuffer(int stopBit){
            ByteBuffer buf = ByteBuffer.allocate(8 * 4);//4字节对齐
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(stopBit);
            for(int i=0;i<6 + 1;i++){
                buf.putInt(0);
            }
            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SIoctrlStopLiveResp{
            public int state;
            public int stopBit;
            public int[] stopBits = new int[7];

            public SIoctrlStopLiveResp(byte[] data){
                // Same layout as the start response: ints at 4 and 8, then seven more at 12 to 36,
                // needing 40 bytes.
                state = ByteUtil.byteBufferToInt(data, 4);
                stopBit = ByteUtil.byteBufferToInt(data, 8);
                for(int i=0;i<stopBits.length;i++){
                    stopBits[i] = ByteUtil.byteBufferToInt(data, 8 + (i+1)*4);
                }
            }
        }
    }

    public static class GetExistedRecordFlag{
        public final int IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_REQ = 0X07;
        public final int IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_RESP = 0X08;

        /**
         * Produces 8 bytes, year then month, with no padding.
         */
        public static byte[] createBuffer(int year, int month){
            ByteBuffer buf = ByteBuffer.allocate(8);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(year);
            buf.putInt(month);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SIoctrlGetEverydayExistedRecordFlagResq{
            public int diskFlag;
            public byte[] everyDay = new byte[32];

            public SIoctrlGetEverydayExistedRecordFlagResq(byte[] data){
                // diskFlag is read at 4, then 32 single bytes are copied from offsets 8 to 39 (i +
                // 4 + 4), so data needs 40 bytes.
                diskFlag = ByteUtil.byteBufferToInt(data, 4);
                for(int i=0;i<32;i++){
                    everyDay[i] = data[i+4+4];
                }
            }
        }
    }

    public static class GetRecordListEvent{
        public final int IOTYPE_USER_IPCAM_LISTEVENT_REQ = 0X09;
        public final int IOTYPE_USER_IPCAM_LISTEVENT_RESP = 0X0A;

        /**
         * Lays out start time, end time and a zero int in 20 bytes, so each getBuffer() must
         * return no more than 8 bytes or put throws BufferOverflowException.
         */
        public static byte[] createBuffer(STimeDay startTime, STimeDay endTime){
            ByteBuffer buf = ByteBuffer.allocate(8 + 8 + 4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.put(startTime.getBuffer());
            buf.put(endTime.getBuffer());
            buf.putInt(0);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SMsgAVIoctrlListEventResp{
            public int total;
            public int count;
            public byte index;
            public byte endFlag;
            public byte[] rev = new byte[2];
            public SAvEvent2 sAvEvent2s[];

            public SMsgAVIoctrlListEventResp(byte[] data){
                // The 16-byte header holds total, count, index, endFlag and two reserved bytes;
                // the direct reads up to data[15] need at least 16 bytes.
                total = ByteUtil.byteBufferToInt(data, 4);
                count = ByteUtil.byteBufferToInt(data, 8);
                index = data[12];
                endFlag = data[13];
                rev[0] = data[14];
                rev[1] = data[15];

                // With count zero or negative, sAvEvent2s stays null rather than empty.
                if (count <= 0) return;

                // Records are 12 bytes each after the header, and count is lowered to the number
                // that fits, so after this count equals the array length: 52 bytes give (52 - 16)
                // / 12 = 3, so a count of 5 becomes 3.
                int available = (data.length - 16) / 12;
                if (count > available) count = Math.max(available, 0);

                sAvEvent2s = new SAvEvent2[count];
                for (int i = 0; i < count; i++) {
                    final int off = 16 + i * 12;
                    SAvEvent2 item = new SAvEvent2(data, off);
                    sAvEvent2s[i] = item;
                }
            }
        }
    }

    public static class RecordPlayControl{
        public final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL = 0X0B;
        public final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP = 0X0C;


        public static byte[] createBuffer(int command, int result, int skiptime, STimeDay stStartTime){
            // Produces 24 bytes: command, result, skiptime, the 8-byte start time, then a zero
            // int.
            ByteBuffer buf = ByteBuffer.allocate(4 * 3 + 8 + 4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(command);
            buf.putInt(result);
            buf.putInt(skiptime);
            buf.put(stStartTime.getBuffer());
            buf.putInt(0);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SMsgAVIoctrlPlayRecordResp
        {
            public int command;
            public int result;
            public short totalTime;
            public byte reserved[] = new byte[2];
            public SMsgAVIoctrlPlayRecordResp(byte[] data){
                // command is read at 4, result at 8, totalTime as a short at 12 and two reserved
                // bytes at 14 and 15, so data needs 16 bytes.
                command = ByteUtil.byteBufferToInt(data, 4);
                result = ByteUtil.byteBufferToInt(data, 8);
                totalTime = (short)ByteUtil.byteBufferToShort(data, 4 + 4 + 4);
                reserved[0] = data[4 + 4 + 4 + 2];
                reserved[1] = data[4 + 4 + 4 + 2 + 1];
            };
        }
    }

    public static class GetDeviceTime{
        public final int IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ = 0X0D;
        public final int IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP = 0X0E;

        /**
         * The request body is a single zero int, four bytes.
         */
        public static byte[] createBuffer(){
            ByteBuffer buf = ByteBuffer.allocate(4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(0);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SMsgAVIoctrlGetTimeZoneResp
        {
            public int utc;
            public int zoneMin;

            public SMsgAVIoctrlGetTimeZoneResp(byte[] data){
                // utc is read at 4 and zoneMin at 8, so data needs 12 bytes.
                utc = ByteUtil.byteBufferToInt(data, 4);
                zoneMin = ByteUtil.byteBufferToInt(data, 8);
            };
        }
    }

    public static class SetDeviceTime{
        public final int IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ = 0X0F;
        public final int IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP = 0X10;

        /**
         * Produces 8 bytes, utc then zoneMin, in the order the get response reads them.
         */
        public static byte[] createBuffer(int utc, int zoneMin){
            ByteBuffer buf = ByteBuffer.allocate(2 * 4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(utc);
            buf.putInt(zoneMin);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        /**
         * Shares its simple name with the class in GetDeviceTime but is a separate type, reached
         * only through SetDeviceTime; it reads only a result int at 4.
         */
        public static class SMsgAVIoctrlGetTimeZoneResp
        {
            public int result;

            public SMsgAVIoctrlGetTimeZoneResp(byte[] data){
                result = ByteUtil.byteBufferToInt(data, 4);
            };
        }
    }

    public static class GetDevInfo{
        public final int IOTYPE_USER_IPCAM_GET_DEV_INFO_REQ = 0X11;
        public final int IOTYPE_USER_IPCAM_GET_DEV_INFO_RESP = 0X12;

        /**
         * Same four-byte zero body as the time-zone query.
         */
        public static byte[] createBuffer(){
            ByteBuffer buf = ByteBuffer.allocate(4);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(0);

            buf.position(0);
            byte[] buf2 = new byte[buf.remaining()];
            buf.get(buf2);
            return buf2;
        }

        public static class SMsgAVIoctrlGetDevInfoResp
        {
            public byte batPer;

            public SMsgAVIoctrlGetDevInfoResp(byte[] data){

            };
        }
    }


}
