/*
 * Lists walls from a versioned JSON file, downloads a chosen wall's zip from Firebase Storage,
 * unzips it and opens it. initViews sets up a two-column grid and shows the stored list at once.
 * If remote config reports a newer data version, it also downloads that JSON and reloads the list.
 * A click records selectedPosition and, if no interstitial is shown and no download is running,
 * opens DownloadWallDialog. downloadSelectedWall fetches or reuses the wall folder and drives that
 * dialog's progress, and showWall opens BitmapWallActivity. selectedPosition, wallDir, downloading
 * and downloadDialog are the state these steps share.
 */
package judi.com.kottlinbase.ui.download.list

import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.rendanex.lindowallpaper.R

import java.io.File

import judi.com.kottlinbase.SessionManager
import judi.com.kottlinbase.util.ConfigStorage
import judi.com.kottlinbase.utils.FileUtil
import judi.com.kottlinbase.utils.RecyclerUtils
import judi.com.kottlinbase.model.Wall
import judi.com.kottlinbase.model.WallWrapper
import judi.com.kottlinbase.ui.BaseActivity
import judi.com.kottlinbase.ui.BasePresenter
import judi.com.kottlinbase.ui.download.BitmapWallActivity
import judi.com.kottlinbase.ui.download.DownloadWallDialog

import kotlinx.android.synthetic.main.activity_wall_list.*

class WallListActivity : BaseActivity<BasePresenter<*>>(), RecyclerUtils.OnItemClickListener, WallActionListener {
    // -1 means nothing is selected, and downloadSelectedWall rejects any index outside walls.
    private var selectedPosition = -1
    // Path of the last wall folder that is ready, set in both branches of downloadSelectedWall;
    // showWall does nothing while it is null or empty.
    private var wallDir: String? = null

    // The same list instance is handed to WallAdapter, so loadWallList refills it in place rather
    // than replacing it.
    private val walls = ArrayList<Wall>()

    // The most recently shown dialog; progress is pushed to it only while isAdded is true.
    private var downloadDialog: DownloadWallDialog? = null

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wall_list
    }

    override fun downloadSelectedWall() {
        // Also fails when walls is still empty, because any index is then out of range.
        if (selectedPosition >= 0 && selectedPosition < walls.size) {
            downloading = true
            val wall = walls[selectedPosition]

            // wallFolder creates the folder, so exists() is always true here, and the entry count
            // decides whether the wall was already extracted.
            val wallPath = wallFolder(wall.wallId)
            // Wall already extracted: only animate the dialog progress
            if (wallPath.exists() && (wallPath.listFiles() != null && wallPath.listFiles().size > 1)) {
                // Nothing is downloaded on this path, so the flag is cleared and wallDir is set
                // before the animation starts.
                downloading = false
                wallDir = wallPath.path

                // Runs the dialog from 0 to 100 over eight seconds, so a cached wall shows the
                // same progress flow as a download.
                val valueAnimator = ValueAnimator.ofInt(0, 100)
                valueAnimator.duration = 8000
                valueAnimator.addUpdateListener { animation ->
                    if (downloadDialog != null && downloadDialog!!.isAdded) {
                        downloadDialog?.updateProgress(animation.animatedValue as Int)
                    }
                }
                valueAnimator.start()
            } else {
                // The zip is cached as <wallId>.zip and then extracted into
                // filesDir/wall/<wallId>.
                val wallZip = File(cacheDir, wall.wallId + ".zip")
                val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(wall.url)
                val fileTask = storageRef.getFile(wallZip)
                fileTask.addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // On failure the flag is cleared, so a later click can open a new dialog
                        // and retry.
                        downloading = false
                        if (!isFinishing) {
                            progress.visibility = View.GONE
                            showError(e.message ?: getString(R.string.msg_unknow_error))
                        }
                    }
                })

                fileTask.addOnSuccessListener(object : OnSuccessListener<FileDownloadTask.TaskSnapshot> {
                    override fun onSuccess(taskSnapshot: FileDownloadTask.TaskSnapshot) {
                        downloading = false
                        if (!isFinishing) {
                            // This local shadows the wallDir field; the field is set through
                            // this@WallListActivity further down.
                            val wallDir = File(filesDir, "wall")
                            if (!wallDir.exists()) {
                                wallDir.mkdirs()
                            }
                            val targetDir = wallFolder(wall.wallId)
                            // Extraction runs inside the success callback, before wallDir is
                            // published for showWall.
                            FileUtil.unzip(wallZip, targetDir)
                            this@WallListActivity.wallDir = targetDir.path

                            if (downloadDialog != null && downloadDialog!!.isAdded) {
                                // Continues from the dialog's current value, at most about 20 from
                                // the download phase, up to 100 over six seconds.
                                val valueAnimator = ValueAnimator.ofInt(downloadDialog!!.progressValue, 100)
                                valueAnimator.duration = 6000
                                valueAnimator.addUpdateListener { animation ->
                                    if (downloadDialog != null && downloadDialog!!.isAdded) {
                                        downloadDialog?.updateProgress(animation.animatedValue as Int)
                                    }
                                }
                                valueAnimator.start()
                            }
                        }
                    }
                })

                fileTask.addOnProgressListener(object : OnProgressListener<FileDownloadTask.TaskSnapshot> {
                    override fun onProgress(taskSnapshot: FileDownloadTask.TaskSnapshot) {
                        // Skips updates while the total size is unknown (0), which also avoids
                        // dividing by zero.
                        if (!isFinishing && taskSnapshot.totalByteCount > 0L) {
                            // Long percentage, for example 3 MB of 12 MB gives 25.
                            val progress = taskSnapshot.bytesTransferred * 100 / taskSnapshot.totalByteCount
                            // The download fills the first fifth of the dialog's progress
                            if (downloadDialog != null && downloadDialog!!.isAdded) {
                                // Scales the percentage to the first fifth, so 25 becomes 5 on the
                                // dialog.
                                downloadDialog!!.updateProgress((progress * 0.2f).toInt())
                            }
                        }
                    }
                })
            }
        } else {
            showError(getString(R.string.msg_unknow_error))
        }
    }

    // True while a wall zip is downloading; both paths that open DownloadWallDialog check it
    // first.
    private var downloading = false

    override fun onDestroy() {
        super.onDestroy()
        adsBanner?.destroy()
    }

    override fun initViews() {
        // Two columns, matching WallAdapter's half-screen cell width.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = WallAdapter(this, walls)
        RecyclerUtils.addTo(recyclerView).setOnItemClickListener(this)

        val latestVersion = FirebaseRemoteConfig
                .getInstance().getLong("boo_data_version").toInt()
        val prefData = SessionManager.getInstance()
        // Only a remote version above the stored one triggers a download, and loadWallList still
        // runs right after with the stored data.
        if (latestVersion > prefData.dataVersion) {
            downloadVersionData(latestVersion)
        }

        loadWallList()
    }

    private fun downloadVersionData(version: Int) {
        progress.visibility = View.VISIBLE
        val filePath = "gs://wallpaper-bucket.example/boo_app/boo_version_$version.json"
        val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(filePath)
        // Saved under the same name that getVersionFile gives loadWallList, so the new JSON is
        // found once dataVersion is updated.
        val fileTask = storageRef.getFile(getVersionFile(version))
        fileTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                if (!isFinishing) {
                    progress.visibility = View.GONE
                    showError(e.message ?: getString(R.string.msg_unknow_error))
                }
            }
        })

        fileTask.addOnSuccessListener(object : OnSuccessListener<FileDownloadTask.TaskSnapshot> {
            override fun onSuccess(taskSnapshot: FileDownloadTask.TaskSnapshot) {
                if (!isFinishing) {
                    progress.visibility = View.GONE
                    val prefData = SessionManager.getInstance()
                    // The stored version changes only after a successful download, so a failure
                    // keeps the older list in use.
                    prefData.dataVersion = version
                    loadWallList()
                }
            }
        })

    }

    private fun getVersionFile(version: Int): File {
        // Creates the data_version folder on demand, so callers get a path whose parent exists.
        val versionFolder = File(filesDir, "data_version")
        if (!versionFolder.exists()) {
            versionFolder.mkdirs()
        }

        return File(versionFolder, "version_$version.json")
    }

    private fun loadWallList() {
        val prefData = SessionManager.getInstance()

        val jsonFile = getVersionFile(prefData.dataVersion)
        // Uses the downloaded JSON for the stored version if present, otherwise the bundled
        // R.raw.wall; orEmpty turns a null read into an empty string.
        val jsonStr = if (jsonFile.exists()) {
            ConfigStorage.readFile(jsonFile).orEmpty()
        } else {
            FileUtil.readFileFromRawDirectory(this@WallListActivity, R.raw.wall)
        }
        if (jsonStr.isNotEmpty()) {
            val wallList = Gson().fromJson(jsonStr,
                    WallWrapper::class.java)
            Log.d("TAG", ": $wallList")
            // A null parse result leaves the current list unchanged.
            wallList?.let {
                walls.clear()
                walls.addAll(it.wallpapers)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        } else {
            showError(getString(R.string.msg_unknow_error))
        }
    }

    // Creates both filesDir/wall and the per-wall subfolder, so the returned folder exists even
    // before any download.
    private fun wallFolder(name: String): File {
        val wallDir = File(filesDir, "wall")
        if (!wallDir.exists()) {
            wallDir.mkdirs()
        }
        val folder = File(wallDir, name)
        folder.mkdirs()
        return folder
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, itemView: View?, view: View?) {
        // Stored before the ad check, so the dialog's later call to downloadSelectedWall uses this
        // item.
        selectedPosition = position
        val quickAds = getAdsManager()
        // The dialog opens only when no interstitial is shown and no download is running.
        if (!quickAds!!.showInterstitial(100, false)) {
            if (!downloading) {
                downloadDialog = DownloadWallDialog()
                downloadDialog!!.show(supportFragmentManager, "DownloadWallDialog")
            }
        }
    }

    override fun showWall() {
        // Does nothing until a wall has been extracted or found on disk.
        if (!wallDir.isNullOrEmpty()) {
            val wallIntent = Intent(this, BitmapWallActivity::class.java)
            wallIntent.putExtra(BitmapWallActivity.ARG_WALL_DIR, wallDir)
            startActivity(wallIntent)
        }
    }

    override fun showDownloadDialog(rewardAds: Boolean) {
        // Uses the same guard as onItemClicked, so no second dialog opens during a download.
        if (!downloading) {
            downloadDialog = DownloadWallDialog()
            downloadDialog!!.show(supportFragmentManager, "DownloadWallDialog")
        }
    }
}
