/*
 * Shows a download-failure dialog whose re-download button hands the click to the caller's retry
 * listener and whose cancel button only closes it.
 */
package com.ixroto.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.beltevik.philips.iot.live.databinding.LiveDownloadFailDialogBinding

class DownloadFailDialog(context: Context, private val retryListener: View.OnClickListener) : AppCompatDialog(context) {
    private lateinit var binding: LiveDownloadFailDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化布局
        binding = LiveDownloadFailDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置按钮点击事件
        binding.tvReDownload.setOnClickListener(retryListener)
        // Re-download does not dismiss by itself; closing after a retry is left to retryListener.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
