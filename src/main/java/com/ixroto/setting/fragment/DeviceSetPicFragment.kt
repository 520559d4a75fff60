/*
 * Shows a device's stored pictures in a three-column grid and lets the user replace or delete
 * them. Pictures arrive from the shared SettingViewMode as one concatenated byte array plus a
 * per-picture length table, and are split into slices for PicSelectAdapter. Tapping a slot checks
 * the media read permission, opens the gallery picker, resolves the file path through MediaStore,
 * and hands it to the crop activity sized to the device's width and height. The cropped bytes, or
 * a deletion, go through setBgToDevice, which rejoins every slice and sends it. The set observer
 * then updates the adapter slot or reloads, depending on isDelPic, picData and nowSelectPosition.
 */
package com.ixroto.setting.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixroto.base.BaseFragment
import com.ixroto.base.extra.delayAction
import com.ixroto.setting.DeviceSettingPicCutOutActivity
import com.ixroto.setting.adapter.PicSelectAdapter
import com.ixroto.setting.viewmode.SettingViewMode
import com.sdk.debug.LogUtils
import com.beltevik.philips.iot.setting.databinding.SettingDeviceSetPicFragmentBinding
import java.lang.System.arraycopy
import com.beltevik.philips.iot.res.R as RES_R

/**
 * 设备图片修改
 */
class DeviceSetPicFragment : BaseFragment<SettingDeviceSetPicFragmentBinding>() {

    companion object {
        /**
         * Tapping the cell at index PIC_MAX_COUNT (the sixth) is rejected, and the length table
         * sent to the device has PIC_MAX_COUNT + 1 entries.
         */
        const val PIC_MAX_COUNT = 5
    }

    private val picSelectAdapter by lazy { PicSelectAdapter() }

    private val viewMode by lazy {
        // Scoped to the activity, so the same SettingViewMode instance is shared with the hosting
        // activity.
        ViewModelProvider(requireActivity())[SettingViewMode::class.java]
    }

    /**
     * Latest cropped image; read by setBgToDevice when sending and again by the success observer
     * when updating the grid.
     */
    private var picData: ByteArray? = null
    private var picW: Int = 0 //图片宽
    private var picH: Int = 0 //图片高
    /**
     * Rebuilt as a copy of the adapter data on every send, so the grid itself changes only after
     * the device confirms.
     */
    private var picDataList: ArrayList<ByteArray> = ArrayList() //显示的图片集合
    private var nowSelectPosition = 0 //当前选择的position
    /**
     * Set by setBgToDevice and read in the success observer to choose between reloading and
     * replacing one slot.
     */
    private var isDelPic = false //当前设置是否为删除
    private lateinit var permissionLaunch: ActivityResultLauncher<String>
    private lateinit var launch: ActivityResultLauncher<Intent>
    private lateinit var cropPicLaunch: ActivityResultLauncher<Intent>

    override fun getViewBind() = SettingDeviceSetPicFragmentBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewMode.getDevicePicLiveData.observe(this) {
            picW = it.width.toInt()
            picH = it.height.toInt()

            val arrayList = arrayListOf<ByteArray>()

            // Slices picData in order by picLength. For example, lengths [3, 0, 2] over 5 bytes
            // give slices [0..3) and [3..5); a zero entry is skipped without moving start.
            var start = 0
            for (len in it.picLength) {
                LogUtils.e("picLength:$len")
                if (len > 0) {
                    val datas = ByteArray(len)
                    arraycopy(it.picData, start, datas, 0, len)
                    start += len
                    arrayList.add(datas)
                }
            }
            picSelectAdapter.addPicDataList(arrayList)
            hindLoading()
        }

        viewMode.setDevicePicLiveData.observe(this) {
            // Only state 0 is handled; any other state leaves the screen unchanged.
            if (it.state == 0) {
                hindLoading()
                // The adapter slot is replaced only after the device reports state 0, using the
                // cropped bytes kept in picData; after a deletion the list is reloaded instead.
                if (isDelPic) getPicData() else picSelectAdapter.replace(picData, nowSelectPosition)
                showSuccessMsg(getString(RES_R.string.setting_success))
            }
        }

        // Activity-result launchers must be registered before the fragment is started, which is
        // why all three are set up here.
        permissionLaunch = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // If permission is denied, nothing happens.
            if (it) launchSelectMedia()
        }

        launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) parseImagePath(it.data)
        }

        cropPicLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) dealSelectPic(it.data)
        }
    }

    override fun onViewBing() {
        binding.rvSelectPic.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvSelectPic.adapter = picSelectAdapter
        picSelectAdapter.setOnClickListener(object : PicSelectAdapter.ItemSelectListener {
            override fun onItemSelect(position: Int) {
                if (position == PIC_MAX_COUNT) {
                    showErrorMsg(getString(RES_R.string.max_upload_pic_desc))
                    return
                }
                nowSelectPosition = position
                checkMediaPermission()
            }

            override fun onItemDel(position: Int) {
                setBgToDevice(position)
            }

        })
        getPicData()
    }

    private fun getPicData(seq: Int = 1090) {
        showLoading()
        viewMode.getDevicePic(seq)
    }

    private fun checkMediaPermission() {
        // Android 13 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionLaunch.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                launchSelectMedia()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLaunch.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                launchSelectMedia()
            }
        }
    }

    private fun launchSelectMedia() {
        // ACTION_PICK on the images collection returns the chosen image's content URI in the
        // result's data.
        val selectPicIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launch.launch(selectPicIntent)
    }

    /**
     * 开始裁剪图片
     */
    private fun startCropPicLaunch(picPath: String) {
        val selectPicIntent = DeviceSettingPicCutOutActivity.startDeviceSettingPicCutOutActivity(requireActivity(), picPath, picW, picH)
        cropPicLaunch.launch(selectPicIntent)
    }

    private fun parseImagePath(imageData: Intent?) {
        val imageUri = imageData?.data
        if (imageUri != null) {
            // The DATA column yields a file path for the crop activity. If the column is missing
            // or the cursor is empty, the path is null and the flow stops; `use` closes the
            // cursor.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = requireActivity().contentResolver.query(
                imageUri, filePathColumn, null, null, null
            )

            if (cursor != null) {
                val imagePath: String? = cursor.use {
                    val columnIndex = it.getColumnIndex(filePathColumn[0])
                    if (columnIndex >= 0 && it.moveToFirst()) it.getString(columnIndex) else null
                }

                if (imagePath != null) startCropPicLaunch(imagePath)
            }
        }
    }

    private fun dealSelectPic(cropData: Intent?) {
        if (cropData == null) return
        // The crop activity returns bytes under "data"; a null result clears picData and nothing
        // is sent.
        val byteArray = cropData.getByteArrayExtra("data")
        picData = byteArray
        byteArray?.apply {
            binding.root.delayAction(300) { setBgToDevice() }
        }
    }

    /**
     * @param delIndex 删除的图片索引
     */
    private fun setBgToDevice(delIndex: Int = -1) {
        picDataList = ArrayList(picSelectAdapter.getPicData())
        isDelPic = delIndex > -1
        // An out-of-range index removes nothing but still marks the send as a deletion.
        if (delIndex > -1 && picDataList.size > delIndex) picDataList.removeAt(delIndex)
        val newPic = picData
        if (delIndex == -1 && newPic != null) {
            // Replaces the tapped slot, or appends if the slot lies past the end. For example,
            // with 2 pictures, tapping position 2 adds a third.
            if (nowSelectPosition < picDataList.size) picDataList[nowSelectPosition] = newPic else picDataList.add(newPic)
        }

        // Lengths fill from index 0 and the rest stay 0. For example, sizes [100, 200] give [100,
        // 200, 0, 0, 0, 0] and picLen 300.
        val picLengthList = IntArray(PIC_MAX_COUNT + 1)
        var picLen = 0
        for (index in picDataList.indices) {
            val byteArray = picDataList[index]
            picLengthList[index] = byteArray.size
            picLen += picLengthList[index]
        }

        // When no bytes remain, such as after deleting the only picture, an error is shown and
        // nothing is sent.
        if (picLen > 0) {
            val picDataArray = ByteArray(picLen)
            var start = 0
            for (byteArray in picDataList) {
                arraycopy(byteArray, 0, picDataArray, start, byteArray.size)
                start += byteArray.size
            }

            showLoading()
            viewMode.setDevicePic(1090, picW, picH, picLengthList, picDataArray)
        } else {
            showErrorMsg(getString(RES_R.string.min_pic_desc))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads from the device every time the fragment becomes visible again.
        if (!hidden) {
            getPicData()
        }
    }
}
