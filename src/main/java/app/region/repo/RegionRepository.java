/*
 * Wraps the region DAO from the app database singleton with argument checks. It hashes an image
 * URI into an imageId, and on save it chooses between insert and update.
 */
package app.region.repo;

import android.text.TextUtils;

import com.zennevex.utils.HashUtils;

import app.db.dao.RegionInfoDao;

import com.zennevex.bean.RegionInfo;
import com.zennevex.db.AppDatabase;

import java.util.List;

public class RegionRepository {

    public RegionInfoDao regionInfoDao;

    public RegionRepository() {
        regionInfoDao = AppDatabase.getInstance().regionInfoDao();
    }

    public RegionInfo getRegion(String imageId, int number) {
        // A null or empty imageId, or a negative number, returns null without a query.
        if (TextUtils.isEmpty(imageId) || number < 0) {
            return null;
        } else {
            return regionInfoDao.findByImageIdAndNumber(imageId, number);
        }
    }

    public List<RegionInfo> getRegionsByImage(String imageUri) {
        if (TextUtils.isEmpty(imageUri)) {
            return null;
        }

        // Unlike the other methods, this one takes a URI and derives the stored imageId with
        // HashUtils.md5.
        String imageId = HashUtils.md5(imageUri);
        return regionInfoDao.findByImageId(imageId);
    }

    public void saveRegion(RegionInfo regionInfo) {
        if (regionInfo == null) {
            return;
        }

        // A row with the same imageId and number decides between insert and update. The update
        // itself matches rows by regionInfo's own id.
        if (regionInfoDao.findByImageIdAndNumber(regionInfo.imageId, regionInfo.number) == null) {
            regionInfoDao.insert(regionInfo);
        } else {
            regionInfoDao.update(regionInfo);
        }
    }

    public void deleteRegionsByImage(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            return;
        }

        List<RegionInfo> regionList = regionInfoDao.findByImageId(imageId);
        if (regionList == null) {
            return;
        }

        for (RegionInfo regionInfo : regionList) {
            // Each region is deleted in its own call, and so in its own transaction.
            regionInfoDao.delete(regionInfo);
        }
    }
}
