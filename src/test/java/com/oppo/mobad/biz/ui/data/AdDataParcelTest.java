package com.oppo.mobad.biz.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDataParcelTest {

    /**
     * Sets only url and md5; every other field of the file keeps its default.
     */
    private static MaterialFileData file(String url, String md5) {
        MaterialFileData f = new MaterialFileData();
        f.setUrl(url);
        f.setMd5(md5);
        return f;
    }

    @Test
    public void adDataTravelsThroughAnIntentWithItemsMaterialsAndFiles() {
        MaterialData material = new MaterialData();
        material.setMaterialId("m1");
        material.setCreativeType(10);
        material.setActionType(2);
        material.setGbClickToast(true);
        material.setImgFiles(Arrays.asList(file("/sd/a.png", "aa"), file("/sd/b.png", "bb")));
        material.setVideoFiles(Collections.singletonList(file("http://h/v.mp4", "vv")));
        material.setClickUrls(Arrays.asList("http://h/c1", "http://h/c2"));
        material.setVideoDuration(15000L);
        AdItemData item = new AdItemData();
        item.setPosId("slot");
        item.setAdSource("src");
        item.setCountdown(5000L);
        item.setShowSkipBn(true);
        item.setIconFile(file("/sd/logo.png", "ll"));
        item.setMaterials(Collections.singletonList(material));
        AdData data = new AdData(10000, "ok");
        data.setExpTime(123456789L);
        data.setAdItems(Collections.singletonList(item));

        // The whole AdData and one AdItemData go in as separate extras, so both top-level and
        // nested parcelling are checked.
        Intent intent = new Intent().putExtra("ad", data).putExtra("item", item);
        Parcel parcel = Parcel.obtain();
        // Writing and reading the whole Intent forces the extras through a real Parcel;
        // setDataPosition(0) rewinds before reading back.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this loader the unparcelled extras cannot resolve the ad data classes.
        back.setExtrasClassLoader(AdData.class.getClassLoader());

        AdData copy = back.getParcelableExtra("ad");
        assertEquals(10000, copy.getCode());
        assertEquals("ok", copy.getMsg());
        assertEquals(123456789L, copy.getExpireTime());
        // Getters read back under other names than the setters wrote, paired here by value:
        // setShowSkipBn(true) returns as isCountdownClickable(), setClickUrls as
        // getCoordinateTrackUrls().
        AdItemData itemCopy = copy.getAdItemList().get(0);
        assertEquals("slot", itemCopy.getPosId());
        assertEquals("src", itemCopy.getAdSource());
        assertEquals(5000L, itemCopy.getCountdownMillis());
        assertEquals(true, itemCopy.isCountdownClickable());
        assertEquals("/sd/logo.png", itemCopy.getLogoFile().getUrl());
        MaterialData materialCopy = itemCopy.getMaterialList().get(0);
        assertEquals("m1", materialCopy.getId());
        assertEquals(10, materialCopy.getCreativeType());
        assertEquals(2, materialCopy.getInteractionType());
        assertEquals(true, materialCopy.isDownload());
        assertEquals(15000L, materialCopy.getDuration());
        assertEquals("bb", materialCopy.getImageFileList().get(1).getMd5());
        assertEquals("http://h/v.mp4", materialCopy.getMaterialFileList().get(0).getUrl());
        assertEquals(Arrays.asList("http://h/c1", "http://h/c2"), materialCopy.getCoordinateTrackUrls());
        // No icon files were set, so null, not an empty list, must survive the round trip.
        assertNull(materialCopy.getIconFileList());
        AdItemData single = back.getParcelableExtra("item");
        assertEquals("m1", single.getMaterials().get(0).getId());
    }
}
