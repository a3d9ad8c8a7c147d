/*
 * Checks that the app's Retrofit services return what the stub backend holds. Picture lists for a
 * type must match the stored JSON field by field. Registering one device twice must get two
 * positive replies and leave a record that counts both. Each call goes through an anonymous
 * callback that collects the reply into a list and rethrows failures. Backend.await then blocks
 * until the list fills, so the calls run one after another.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UuidCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.UuidModelType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The app's own services and converter against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Requests the pictures of one type and blocks until the reply arrives. The callback is built
     * with null, asserts the reply's result flag and adds its list to got, whose first entry is
     * returned.
     */
    private static List<ViewPagerPic> pics(int type) throws Exception {
        List<List<ViewPagerPic>> got = new ArrayList<>();
        ApiServices.getsViewPagerImgService().getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
            @Override
            public void success(ViewPagerPicType data, Response response) {
                assertTrue(data.isResult());
                got.add(data.getViewPagerPics());
            }

            // Failures rethrow the Retrofit error instead of adding anything to got.
            @Override
            public void failure(RetrofitError error) {
                throw error;
            }
        });
        Backend.await(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void picturesAreThoseStoredForTheirType() throws Exception {
        Backend.server();
        // Types 1 and 8 are each compared with the entry the backend data keeps under pics, keyed
        // by the type as a string.
        for (int type : new int[] {1, 8}) {
            JsonNode stored = Backend.data().get("pics").get(String.valueOf(type));
            List<ViewPagerPic> got = pics(type);
            assertEquals(stored.size(), got.size());
            for (int i = 0; i < got.size(); i++) {
                assertEquals(stored.get(i).get("cover").asText(), got.get(i).getCover());
                assertEquals(stored.get(i).get("imageurl").asText(), got.get(i).getImageurl());
                assertEquals(stored.get(i).get("name").asText(), got.get(i).getName());
            }
        }
    }

    @Test
    public void deviceRegistrationIsRecordedAndARepeatAccepted() throws Exception {
        String uuid = "ffffffff-0000-0000-0000-000000000001";
        List<Boolean> replies = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ApiServices.getsUserService().post_uuid("0", "2", uuid, new UuidCallBack<UuidModelType>(null) {
                @Override
                public void success(UuidModelType data, Response response) {
                    replies.add(data.isResult());
                }

                @Override
                public void failure(RetrofitError error) {
                    throw error;
                }
            });
            // n copies i + 1 for the lambda. Waiting for that many replies before the next post
            // keeps the two registrations in sequence.
            int n = i + 1;
            Backend.await(() -> replies.size() == n);
        }
        assertEquals(List.of(true, true), replies);
        // The device record keeps the second post argument as mark_type_id, and its count of 2
        // shows the repeat was recorded as well.
        assertEquals("2", Backend.server().devices().get(uuid).get("mark_type_id"));
        assertEquals(2, Backend.server().devices().get(uuid).get("count"));
    }
}
