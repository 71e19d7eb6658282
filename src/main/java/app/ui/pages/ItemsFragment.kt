/*
 * Shows a two-column grid of picture entries whose source is chosen by the integer type passed
 * through newInstance. Positive types come from fixed asset path lists or from an asset folder.
 * Zero and negative types are read from the database by status. loadItems builds the list, and
 * onViewCreated hands it to ImageAdapter. For types -1 and -2, onResume reloads the list when the
 * matching shared FeatureFlags flag is set, then clears that flag.
 */
package app.ui.pages

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.FeatureFlags
import app.paint.list.ImageAdapter
import com.zennevex.R
import com.zennevex.bean.ImageInfo
import com.zennevex.db.AppDatabase
import java.io.File
import java.io.IOException

class ItemsFragment : BaseFragment() {
    private var adapter: ImageAdapter? = null
    /**
     * Read from the arguments in onCreate. It defaults to 0 when no arguments were set, which
     * sends loadItems to the database branch.
     */
    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_items, container, false)
    }

    /**
     * Returns null only when the asset folder listing comes back null, which includes the case
     * where the fragment has no context. An IOException while listing is printed, and the list
     * collected so far is returned.
     */
    private fun loadItems() : MutableList<ImageInfo>? {
        var list = mutableListOf<ImageInfo>()
        if (type > 0) {
            //从列表获取
            if (type == 1) {
                // Types 1 and 2 use fixed asset paths. Here name and path both hold the full
                // relative path, unlike the folder branch.
                var array = arrayOf("svg/4/jing1.svg","svg/4/jing2.svg","svg/5/ren5.svg",
                    "svg/5/ren6.svg","svg/5/ren3.svg", "svg/3/dong3.svg","svg/3/dong5.svg","svg/5/ren16.svg")
                for(tmp in array){
                    var temInfo = ImageInfo()
                    temInfo.name = tmp
                    temInfo.path = tmp
                    list.add(temInfo)
                }
            } else if (type == 2) {
                var array = arrayOf("svg/4/jing4.svg","svg/4/jing7.svg","svg/5/ren12.svg","svg/5/ren13.svg")
                for(tmp in array){
                    var temInfo = ImageInfo()
                    temInfo.name = tmp
                    temInfo.path = tmp
                    list.add(temInfo)
                }
            } else {
                //从svg分类目录获取
                try {
                    var assetManager = context?.assets
                    // For example, type 4 lists the asset folder svg/4, and a file a.svg there
                    // gets name a.svg and path svg/4/a.svg.
                    var pathStr = "svg" + File.separator + type
                    var tmpList = assetManager?.list(pathStr)
                    if (tmpList == null) {
                        return null
                    }

                    for(file in tmpList) {
                        if (!TextUtils.isEmpty(file)) {
                            var temInfo = ImageInfo()
                                temInfo.name = file
                                temInfo.path = pathStr + File.separator + file
                            list.add(temInfo)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            //从数据库里面获取、编辑过
            var tmpList = AppDatabase.getInstance().imageStatusDao().findByStatus(type)
            tmpList?.forEach { bean ->
                var temInfo = ImageInfo()
                temInfo.path = bean.path
                list.add(temInfo)
            }
        }

        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_items).setLayoutManager(gridLayoutManager)
        // Each cell gets grid_spacing on its left, right and bottom edges and none on top.
        requireView().findViewById<RecyclerView>(R.id.recycler_items).addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(resources.getDimensionPixelOffset(R.dimen.grid_spacing), 0,
                    resources.getDimensionPixelOffset(R.dimen.grid_spacing),
                    resources.getDimensionPixelOffset(R.dimen.grid_spacing))
            }

        })

        adapter = ImageAdapter(context, type)
        requireView().findViewById<RecyclerView>(R.id.recycler_items).setAdapter(adapter)

        // Without a context, the adapter stays attached but receives no items.
        context?:return
        this.adapter?.images = loadItems()
        this.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        Log.i("itemsfragment", "onResume")

        // Each flag is cleared after one reload, so only the first fragment of that type to resume
        // sees it.
        if (type == -2 && FeatureFlags.finishedChanged) {
            //编辑完成，刷新列表
            this.adapter?.images = loadItems()
            this.adapter?.notifyDataSetChanged()
            FeatureFlags.finishedChanged = false
        }

        if (type == -1 && FeatureFlags.unfinishedChanged) {
            //编辑完成，刷新列表
            this.adapter?.images = loadItems()
            this.adapter?.notifyDataSetChanged()
            FeatureFlags.unfinishedChanged = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Stores type in the arguments bundle, so it survives fragment recreation and is read back
         * in onCreate.
         */
        fun newInstance(type: Int) : ItemsFragment{
            val fragment = ItemsFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

}
