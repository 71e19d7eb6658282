/*
 * Shows the about page with three clickable text rows. The privacy and agreement rows each open
 * WebActivity with a title extra and a url extra. The version row only shows a short toast saying
 * the app is already current. Views are looked up in onCreateView, and the click listeners are
 * attached there too, so they are bound again whenever the view is recreated.
 */
package app.ui.pages

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zennevex.R
import com.zennevex.activity.WebActivity

class AboutFragment : BaseFragment() {
    var privacyView: TextView? = null
    var agreementView: TextView? = null
    var versionView: TextView? = null
    /**
     * Both web listeners reuse this field; each click overwrites it with a fresh Intent before
     * starting the activity.
     */
    var intent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        this.privacyView = view.findViewById(R.id.privacy)
        this.agreementView = view.findViewById(R.id.agreement)
        this.versionView = view.findViewById(R.id.version)
        this.privacyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The extras are keyed "title" and "url", and the receiving activity has to read
                // the same keys.
                intent = Intent(context, WebActivity::class.java)
                intent!!.putExtra("title", "隐私政策")
                intent!!.putExtra("url", "http://203.0.113.10/privacy.html")
                startActivity(intent)
            }

        })
        this.agreementView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                intent = Intent(context, WebActivity::class.java)
                intent!!.putExtra("title", "用户协议")
                intent!!.putExtra("url", "http://203.0.113.10/agreement.html")
                startActivity(intent)
            }

        })
        this.versionView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
            }

        })
        return view
    }

    override fun onResume() {
        super.onResume()
        // Logs use the tag BasePicFragment, so search for that tag to trace this page's lifecycle.
        Log.i("BasePicFragment", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("BasePicFragment", "onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        fun newInstance() : AboutFragment{
            val fragment = AboutFragment()
            return fragment
        }
    }

}
