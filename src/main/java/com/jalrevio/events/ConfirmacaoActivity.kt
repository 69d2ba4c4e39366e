/*
 * Shows, in a plain list built in code, the code of each ticket passed in under EXTRA_INGRESSOS.
 */
package com.jalrevio.events

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.jalrevio.old.activities.eventos.ingresso.Ingresso

/** Confirms a purchase by listing the tickets it issued. */
class ConfirmacaoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds the ArrayList that EventoPagamentoActivity puts there; a missing extra
        // throws at the cast, since the target type is not nullable.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val ingressos = intent.getSerializableExtra(EXTRA_INGRESSOS) as List<Ingresso>
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ingressos.map { it.codigo })
        })
    }

    companion object {
        const val EXTRA_INGRESSOS = "ingressos"
    }
}
