/*
 * Shows a local PDF file whose path arrives in the EXTRA_DATA extra, with the file name as the
 * screen title.
 */
package com.cynemex.ai46.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.databinding.ActivityPdfBinding
import java.io.File

@SuppressLint("CheckResult")
class PdfViewActivity : BaseActivity<ActivityPdfBinding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pdf
    }

    private var url: String = ""
    override fun init() {
        url = intent.getStringExtra("EXTRA_DATA").toString()
        getCustomTitle(File(url).name)
        // load the PDF from the local file
        viewBinding.pdfView.fromFile(File(url))
            .load()
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, url: String) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
