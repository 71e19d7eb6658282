/*
 * The tests use the Room DAOs from AppDatabase, RegionRepository on top of them, and the pools
 * from FactoryPools with StateVerifier. Because AppTestBase closes the database after each test,
 * every test starts with empty tables.
 */
package com.zennevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import app.db.dao.ImageStatusDao;
import app.db.dao.RegionInfoDao;
import app.region.repo.RegionRepository;
import app.util.pool.FactoryPools;
import app.util.pool.StateVerifier;

import com.zennevex.bean.ImageStatus;
import com.zennevex.bean.RegionInfo;
import com.zennevex.db.AppDatabase;
import com.zennevex.utils.HashUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DataTest extends AppTestBase {

    /**
     * Builds a region with regionId "r" plus its number, so number 3 gets "r3".
     */
    private static RegionInfo region(String imageId, int number, String color) {
        RegionInfo region = new RegionInfo();
        region.imageId = imageId;
        region.number = number;
        region.color = color;
        region.regionId = "r" + number;
        return region;
    }

    @Test
    public void daosInsertFindUpdateAndDelete() {
        // An image moves from status -1 to -2; update reports the 1 row it changed, and the status
        // queries then see it only under -2.
        ImageStatusDao statuses = AppDatabase.getInstance().imageStatusDao();
        ImageStatus status = new ImageStatus();
        status.imageId = "a";
        status.path = "svg/a.svg";
        status.status = -1;
        statuses.insert(status);
        ImageStatus stored = statuses.findByImageId("a");
        assertEquals("svg/a.svg", stored.path);
        stored.status = -2;
        assertEquals(1, statuses.update(stored));
        assertEquals(0, statuses.findByStatus(-1).size());
        assertEquals("a", statuses.findByStatus(-2).get(0).imageId);
        statuses.delete(stored);
        assertNull(statuses.findByImageId("a"));

        RegionInfoDao regions = AppDatabase.getInstance().regionInfoDao();
        // Inserts three rows, two of them for image "a"; updating one of them still leaves two
        // rows for "a".
        regions.insert(region("a", 0, "#FF0000"), region("a", 1, "#00FF00"), region("b", 0, "#FF0000"));
        RegionInfo second = regions.findByImageIdAndNumber("a", 1);
        assertEquals("#00FF00", second.color);
        second.color = "#0000FF";
        regions.update(second);
        assertEquals("#0000FF", regions.findByImageIdAndNumber("a", 1).color);
        assertEquals(2, regions.findByImageId("a").size());
        regions.delete(second);
        assertNull(regions.findByImageIdAndNumber("a", 1));
    }

    @Test
    public void repositoryGuardsItsKeysAndInsertsOrUpdates() {
        RegionRepository repository = new RegionRepository();
        // An empty id, a negative number or an empty path returns null rather than querying.
        assertNull(repository.getRegion("", 0));
        assertNull(repository.getRegion("a", -1));
        assertNull(repository.getRegionsByImage(""));

        // Regions are stored under the MD5 of the path but read back through the path itself.
        String id = HashUtils.md5("svg/a.svg");
        repository.saveRegion(region(id, 3, "#FF0000"));
        RegionInfo stored = repository.getRegion(id, 3);
        stored.color = "#00FF00";
        // Saving a region that is already stored updates it instead of adding a second row, so the
        // count stays 1.
        repository.saveRegion(stored);
        List<RegionInfo> byPath = repository.getRegionsByImage("svg/a.svg");
        assertEquals(1, byPath.size());
        assertEquals("#00FF00", byPath.get(0).color);

        // An empty id deletes nothing.
        repository.deleteRegionsByImage("");
        assertEquals(1, repository.getRegionsByImage("svg/a.svg").size());
        repository.deleteRegionsByImage(id);
        assertEquals(0, repository.getRegionsByImage("svg/a.svg").size());
    }

    /**
     * Minimal poolable object whose state records the pool's recycled mark.
     */
    static class Pooled implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getPoolState() {
            return state;
        }
    }

    @Test
    public void poolsMakeWhenEmptyMarkAndResetOnRelease() {
        // The pool holds at most one object and makes a new Pooled when it is empty. Release marks
        // the object released, and the next acquire returns the same object unmarked.
        Pools.Pool<Pooled> pool = FactoryPools.createPool(1, Pooled::new);
        Pooled made = pool.acquire();
        assertFalse(made.state.isReleased);
        assertTrue(pool.release(made));
        assertTrue(made.state.isReleased);
        assertSame(made, pool.acquire());
        assertFalse(made.state.isReleased);

        // The list pool hands back the same list, emptied.
        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());

        List<String> reset = new ArrayList<>();
        // createPoolWith uses the given SimplePool and factory, and passes each released object to
        // the reset callback, which here records "used".
        Pools.Pool<StringBuilder> builders = FactoryPools.createPoolWith(new Pools.SimplePool<>(1),
                StringBuilder::new, builder -> reset.add(builder.toString()));
        StringBuilder builder = builders.acquire();
        builder.append("used");
        builders.release(builder);
        assertEquals("[used]", reset.toString());
    }
}
