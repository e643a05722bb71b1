/*
 * Builds and shows a confirm-style dialog with an optional title and message, a positive button
 * and an optional negative button. AlertBuilder collects texts and listeners, and create() hands
 * the builder itself to the dialog. onCreate reads the builder when the dialog is first created,
 * so builder changes made before then still take effect. A button click runs the matching listener
 * and then dismisses the dialog, which in turn runs the dismiss callback.
 */
package judi.com.kottlinbase.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.rendanex.lindowallpaper.R
import judi.com.kottlinbase.ResourceIds

class AlertDialog(context: Context?, private var builder: AlertBuilder) : BaseDialog(context), View.OnClickListener {

    interface AlertDismissListener {
        fun onDismiss()
    }

    interface AlertButtonListener {
        fun onClick(view: View)
    }

    /**
     * Fluent builder in which each setter stores one value and returns the same builder; the
     * resource-id overloads resolve their strings through the builder's context at call time.
     */
    class AlertBuilder(private val mContext: Context) {

        var title: String? = null
            private set
        var message: String? = null
            private set
        var positiveText: String? = null
            private set
        var negativeText: String? = null
            private set
        var positiveListener: AlertButtonListener? = null
            private set
        var negativeListener: AlertButtonListener? = null
            private set
        /**
         * Read by onCreate and passed to Dialog.setCancelable, where true lets a back press cancel
         * the dialog.
         */
        var cancelable: Boolean = true
            private set
        var canceledOnTouchOutside: Boolean = false
            private set
        var dismissListener: AlertDismissListener? = null
            private set

        fun setMessage(msg: String): AlertBuilder {
            this.message = msg
            return this
        }

        fun setMessage(resId: Int): AlertBuilder {
            return setMessage(mContext.getString(resId))
        }

        /**
         * Private, so callers can set the title only through the resource-id overload below.
         */
        private fun setTitle(title: String): AlertBuilder {
            this.title = title
            return this
        }

        fun setTitle(resId: Int): AlertBuilder {
            return setTitle(mContext.getString(resId))
        }

        fun setPositiveButton(text: String, listener: AlertButtonListener?): AlertBuilder {
            this.positiveText = text
            this.positiveListener = listener
            return this
        }

        fun setPositiveButton(resId: Int, listener: AlertButtonListener?): AlertBuilder {
            return setPositiveButton(mContext.getString(resId), listener)
        }

        fun setNegativeButton(text: String, listener: AlertButtonListener?): AlertBuilder {
            this.negativeText = text
            this.negativeListener = listener
            return this
        }

        fun setNegativeButton(resId: Int, listener: AlertButtonListener?): AlertBuilder {
            return setNegativeButton(mContext.getString(resId), listener)
        }

        /**
         * Passes this builder by reference, so the dialog sees the builder's state at onCreate
         * time rather than at create().
         */
        fun create(): AlertDialog {
            return AlertDialog(mContext, this)
        }
    }

    /**
     * The listener runs first, while the dialog is still showing. dismiss() then follows for every
     * click, even when no listener is set or the id matches neither button.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnNegative -> {
                builder.negativeListener?.onClick(view)
            }

            R.id.btnPositive -> {
                builder.positiveListener?.onClick(view)
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before the findViewById lookups below, which search this layout.
        this.setContentView(R.layout.dialog_alert)
        applyWindowLayout()
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)

        // A null title is hidden with GONE so it takes no space, while an empty string still shows
        // an empty title view.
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

        // The positive button is always shown, and without custom text it falls back to the
        // platform's localized OK label.
        findViewById<Button>(ResourceIds.btnPositive).text = if (builder.positiveText == null) context.getString(android.R.string.ok) else builder.positiveText

        // The negative button appears only after setNegativeButton has given it text.
        if (builder.negativeText == null) {
            findViewById<Button>(ResourceIds.btnNegative).visibility = View.GONE
        } else {
            findViewById<Button>(ResourceIds.btnNegative).visibility = View.VISIBLE
            findViewById<Button>(ResourceIds.btnNegative).text = builder.negativeText
        }

        // Both buttons route to onClick, which tells them apart by view id.
        findViewById<Button>(ResourceIds.btnPositive).setOnClickListener(this)
        findViewById<Button>(ResourceIds.btnNegative).setOnClickListener(this)

        // Runs on every dismissal, whether it comes from a button, a back press or an outside
        // touch.
        setOnDismissListener {
            if (builder.dismissListener != null) {
                builder.dismissListener!!.onDismiss()
            }
        }
    }
}
