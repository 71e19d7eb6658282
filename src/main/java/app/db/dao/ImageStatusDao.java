/*
 * Declares lookup by imageId or status, and batch insert, update and delete of image status
 * records.
 */
package app.db.dao;

import com.zennevex.bean.ImageStatus;

import java.util.List;

public interface ImageStatusDao {

    ImageStatus findByImageId(String imageId);

    List<ImageStatus> findByStatus(int status);

    void delete(ImageStatus... status);

    void insert(ImageStatus... status);

    int update(ImageStatus... status);
}
