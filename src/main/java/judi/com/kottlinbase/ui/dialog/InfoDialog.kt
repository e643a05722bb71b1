/*
 * Shows a one-button information dialog with an optional title, message and status icon.
 * InfoBuilder collects the values, and create() passes the builder itself into the dialog.
 * onCreate reads the builder on first creation to fill the layout and set cancel behavior.
 * Pressing the button runs its listener and then dismisses the dialog, which runs the dismiss
 * callback when one is present.
 */
package judi.com.kottlinbase.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds

class InfoDialog(context: Context?, private var builder: InfoBuilder) : BaseDialog(context), View.OnClickListener {

    interface InfoButtonListener {
        fun onClick(view: View)
    }

    interface InfoDismissListener {
        fun onDismiss()
    }

    /**
     * Fluent builder that, unlike AlertBuilder, lets callers change cancelable and set an icon,
     * but offers no negative button.
     */
    class InfoBuilder(private val mContext: Context) {

        var title: String? = null
            private set
        var message: String? = null
            private set
        /**
         * 0 means no icon; Android never assigns 0 as a resource id, so onCreate treats it as
         * unset.
         */
        var iconResId: Int = 0
            private set
        var positiveText: String? = null
            private set
        var positiveListener: InfoButtonListener? = null
            private set
        var cancelable: Boolean = true
            private set
        var canceledOnTouchOutside: Boolean = false
            private set
        var dismissListener: InfoDismissListener? = null
            private set

        fun setMessage(msg: String): InfoBuilder {
            this.message = msg
            return this
        }

        /**
         * Applied in onCreate through Dialog.setCancelable, where false stops a back press from
         * cancelling the dialog.
         */
        fun setCancelable(cancelable: Boolean): InfoBuilder {
            this.cancelable = cancelable
            return this
        }

        fun setMessage(resId: Int): InfoBuilder {
            return setMessage(mContext.getString(resId))
        }

        /**
         * Private, so callers set the title only through the resource-id overload.
         */
        private fun setTitle(title: String): InfoBuilder {
            this.title = title
            return this
        }

        fun setTitle(resId: Int): InfoBuilder {
            return setTitle(mContext.getString(resId))
        }

        fun setIconResId(resId: Int): InfoBuilder {
            this.iconResId = resId
            return this
        }

        fun setPositiveButton(text: String, listener: InfoButtonListener?): InfoBuilder {
            this.positiveText = text
            this.positiveListener = listener
            return this
        }

        fun setPositiveButton(resId: Int, listener: InfoButtonListener?): InfoBuilder {
            return setPositiveButton(mContext.getString(resId), listener)
        }

        /**
         * The dialog keeps this builder, so setter calls made after create() but before the first
         * show still apply.
         */
        fun create(): InfoDialog {
            return InfoDialog(mContext, this)
        }
    }

    /**
     * Only the positive button is wired to this handler. Its listener runs before dismiss(), which
     * happens even when no listener was given.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnPositive -> {
                builder.positiveListener?.onClick(view)
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.dialog_alert_info)
        applyWindowLayout()
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)

        if (builder.title == null) {
            findViewById<TextView>(ResourceIds.tvTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(ResourceIds.tvTitle).visibility = View.VISIBLE
            findViewById<TextView>(ResourceIds.tvTitle).text = builder.title
        }
        if (builder.message == null) {
            findViewById<TextView>(ResourceIds.tvMessage).visibility = View.GONE
        } else {
            findViewById<TextView>(ResourceIds.tvMessage).visibility = View.VISIBLE
            findViewById<TextView>(ResourceIds.tvMessage).text = builder.message
        }
        // For example, setIconResId(0), or never calling it, hides the icon with GONE, while any
        // other id is loaded through setImageResource.
        if (builder.iconResId == 0) {
            findViewById<ImageView>(ResourceIds.statusIcon).visibility = View.GONE
        } else {
            findViewById<ImageView>(ResourceIds.statusIcon).visibility = View.VISIBLE
            findViewById<ImageView>(ResourceIds.statusIcon).setImageResource(builder.iconResId)
        }

        // Falls back to the platform's localized OK text when no positive text was set.
        findViewById<Button>(ResourceIds.btnPositive).text = if (builder.positiveText == null) context.getString(android.R.string.ok) else builder.positiveText

        findViewById<Button>(ResourceIds.btnPositive).setOnClickListener(this)

        // Fires after any kind of dismissal, including a cancel by back press.
        setOnDismissListener {
            if (builder.dismissListener != null) {
                builder.dismissListener!!.onDismiss()
            }
        }
    }

}
