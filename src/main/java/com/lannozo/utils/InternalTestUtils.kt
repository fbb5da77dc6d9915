/*
 * Test aids that show dialogs and pass the user's choice back through callbacks, with two mutable
 * flags kept as global state on this object. Each dialog is built on the given activity and the
 * call returns at once. The result arrives later through the callback when a button is pressed.
 */
package com.lannozo.utils

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.lannozo.R

object InternalTestUtils {

    var ignoreAutoRetrieval = false

    var userInternal = false

    fun showIgnoreAutoRetrievalDialog(activity: Activity) {
    }

    /**
     * Back presses and outside taps cannot dismiss the dialog, so the callback fires only through
     * a button: true for the positive one, false for the negative one.
     */
    fun showIgnoreAutoRetrievalDialog(activity: Activity, setIgnore: (Boolean) -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle("Ignorar Auto-Retrieval")
        builder.setMessage("Deseja ignorar o Auto-Retrieval?")
        builder.setPositiveButton("Sim") { _, _ -> setIgnore(true) }
        builder.setNegativeButton("Não") { _, _ -> setIgnore(false) }
        builder.show()
    }

    /**
     * Lets the user pick a count between 0 and 3, starting from value. With wrapSelectorWheel off,
     * the picker does not cycle from 3 back to 0.
     */
    fun showNumberPickerDialog(activity: Activity, value: Int, getNumber: (Int) -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle("Ignorar SMS")
        builder.setMessage("Número de SMS a serem ignorados para fins de teste")
        builder.setView(view)
        val minValue = 0
        val maxValue = 3
        val numberPicker: NumberPicker = view.findViewById(R.id.dialog_number_picker)
        numberPicker.apply {
            this.value = value
            this.maxValue = maxValue
            this.minValue = minValue
            this.wrapSelectorWheel = false
            this.setOnValueChangedListener { _, _, _ ->
                Log.d("Number Dialog", "onValueChange: ")
            }
        }
        // The picker's value is read when Ok is clicked, so the callback gets the final selection.
        // Cancelling never calls getNumber.
        builder.setPositiveButton("Ok") { _, _ -> getNumber(numberPicker.value) }
        builder.setNegativeButton("Cancelar") { _, _ -> }
        val dialog: AlertDialog = builder.create()
        dialog.show()

    }

}
