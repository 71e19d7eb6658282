/*
 * Declares lookup by imageId, with or without a region number, and batch insert, update and delete
 * of region records.
 */
package app.db.dao;

import com.zennevex.bean.RegionInfo;

import java.util.List;

public interface RegionInfoDao {

    RegionInfo findByImageIdAndNumber(String imageId, int number);

    List<RegionInfo> findByImageId(String imageId);

    void delete(RegionInfo... regionInfo);

    void insert(RegionInfo... regionInfo);

    int update(RegionInfo... regionInfo);
}
