/*
 * A full-width, transparent dialog that starts the download through its host's WallActionListener
 * as soon as its view exists. updateProgress shows the percentage on both the progress bar and the
 * Done button. Done moves on to showWall only once the bar reaches 100.
 */
package judi.com.kottlinbase.ui.download

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds
import judi.com.kottlinbase.utils.DimenUtils
import judi.com.kottlinbase.ui.dialog.CoreDialog
import judi.com.kottlinbase.ui.download.list.WallActionListener

/**
 * Shows download progress. The hosting activity must implement WallActionListener, or the cast fails.
 */
class DownloadWallDialog : CoreDialog() {
    /**
     * Taken from the attach context, with the activity in onCreate as a fallback; the first
     * non-null value is kept.
     */
    private var wallListView: WallActionListener? = null

    override fun getDialogTheme(): Int {
        return R.style.AllDialogTransparent
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_download_wall
    }

    override fun applyDefaultConfig() {
        // The dialog's width is set to the full screen width.
        setLayoutSize(DimenUtils.getScreenWidth(requireContext()), 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (wallListView == null) {
            wallListView = context as WallActionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (wallListView == null) {
            wallListView = activity as WallActionListener
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?, arg: Bundle?) {
        view?.findViewById<Button>(ResourceIds.btnDone)?.setOnClickListener { onSaveClick() }
        if (wallListView != null) {
            // The download starts here, so updateProgress calls come after the view exists;
            // requireView throws if there is no view yet.
            wallListView!!.downloadSelectedWall()
        }
    }

    fun onSaveClick() {
        val progress = view!!.findViewById<ProgressBar>(ResourceIds.progress)
        // A tap before completion only shows a toast, and the dialog stays open.
        if (progress.progress < 100) {
            Toast.makeText(requireContext(), R.string.msg_downloading, Toast.LENGTH_SHORT).show()
            return
        }
        if (wallListView != null) {
            wallListView!!.showWall()
        }
        dismiss()
    }

    fun updateProgress(progress: Int) {
        val progressBar = requireView().findViewById<ProgressBar>(ResourceIds.progress)
        progressBar.progress = progress
        val doneBtn = requireView().findViewById<Button>(ResourceIds.btnDone)
        // For example, 42 shows "42%"; at 100 or more, the text is replaced by the OK string.
        doneBtn.text = "" + progress + "%"
        if (progress >= 100) {
            doneBtn.setText(getString(R.string.btn_ok))
        }
    }

    /**
     * Read back from the bar itself, so it returns whatever updateProgress last set; it needs the
     * view to exist.
     */
    val progressValue: Int
        get() {
            val progressBar = requireView().findViewById<ProgressBar>(ResourceIds.progress)
            return progressBar.progress
        }
}
