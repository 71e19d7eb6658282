/*
 * Common parent for the app's page fragments; it adds no behaviour beyond Fragment.
 */
package app.ui.pages

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
