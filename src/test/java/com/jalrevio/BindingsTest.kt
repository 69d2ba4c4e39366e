/*
 * Inflates several layouts under Robolectric and checks their bindings: ids, texts, parent links,
 * input types, and the error from binding a view that lacks the layout's children. The last test
 * goes through DataBindingUtil and the merged mapper chain.
 */
package com.jalrevio

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.jalrevio.app.R
import com.jalrevio.church_info.databinding.ActivitySobreIgrejaBinding
import com.jalrevio.church_info.databinding.GridRedesocialLayoutBinding
import com.jalrevio.old.databinding.ActivityTwitchFullscreenBinding
import com.jalrevio.old.databinding.DialogAddVisitanteBinding
import com.jalrevio.old.databinding.FragmentAtualizaDadosBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme is applied so that layouts using theme attributes can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun churchInfoScreenBindsItsViewsAndAttachesToItsParent() {
        val parent = FrameLayout(context)
        // attachToParent true adds the root to parent, which the first assertion checks.
        val binding = ActivitySobreIgrejaBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertEquals(R.id.recycler_view, binding.recyclerView.id)
        assertEquals(R.id.content_share, binding.contentShare.id)
        assertEquals(context.getString(R.string.sobre_historia), binding.historiaLabel.text)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val error = assertThrows(NullPointerException::class.java) {
            ActivitySobreIgrejaBinding.bind(CoordinatorLayout(context))
        }
        // bind looks for the required views in order and names the first one it misses,
        // btnComoChegar, in the message.
        assertEquals("Missing required view with ID: com.jalrevio.app:id/btnComoChegar", error.message)
    }

    @Test
    fun socialNetworkCellBindsIconAndText() {
        val binding = GridRedesocialLayoutBinding.inflate(inflater)
        // The text's grandparent is the root, so one container sits between them.
        assertSame(binding.root, binding.redeSocialText.parent.parent)
        assertEquals(R.id.redeSocialIcon, binding.redeSocialIcon.id)
    }

    @Test
    fun twitchFullscreenBindsItsFrame() {
        val binding = ActivityTwitchFullscreenBinding.inflate(inflater)
        assertSame(binding.root, binding.frameWebViewFullscreen.parent)
    }

    @Test
    fun addVisitorDialogBindsAPhoneField() {
        val binding = DialogAddVisitanteBinding.inflate(inflater)
        // The input type must still be phone after text is entered.
        binding.editTextTelefone.setText("11 91234-5678")
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, binding.editTextTelefone.inputType)
        assertEquals(context.getString(R.string.visitante_registrar), binding.botaoRegistrar.text)
    }

    @Test
    fun updateDataFormBindsItsFields() {
        val binding = FragmentAtualizaDadosBinding.inflate(inflater)
        assertSame(binding.editCPF, binding.macroEditTextCPF.editText)
        // editCPF must be the very field that macroEditTextCPF reports as its editText.
        assertSame(binding.editDate, binding.macroEditTextDate.editText)
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, binding.telefone.inputType)
    }

    @Test
    fun dataBindingUtilLooksUpThroughTheAppMapper() {
        // The layout-less mappers answer null for BR ids, so these names come from another mapper
        // in the chain.
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(2))
        assertEquals("vm", DataBindingUtil.convertBrIdToString(3))
        // Layout-less mappers answer 0 for any tag, and the test expects bind to reject a view
        // whose tag no mapper knows.
        val tagged = FrameLayout(context).apply { tag = "layout/unknown_0" }
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(tagged) }
        val mappers = com.jalrevio.app.DataBinderMapperImpl().collectDependencies()
        // Counting distinct classes makes a mapper that is reached through several dependencies
        // count only once.
        assertEquals(26, mappers.map { it.javaClass }.toSet().size)
    }
}
