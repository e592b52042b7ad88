package nsk.ads.sdk.library.configurator.parcer;

import nsk.ads.sdk.library.configurator.data.StubLink;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.StubOnePriorityArray;
import nsk.ads.sdk.library.configurator.data.StubOneQualityMap;
import nsk.ads.sdk.library.configurator.data.StubPriority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubParser {

    public static final class ResponseFields {

        public static final class Stubs {

            /**
             * Stub list of one quality.
             */
            public static final String STUBS = "stubs";

            /**
             * Stub link.
             */
            public static final String URL = "url";

            /**
             * Stub quality.
             */
            public static final String QUALITY = "quality";

            /**
             * Stub duration.
             */
            public static final String DURATION = "duration";

            /**
             * Stub priority in 1..4.
             */
            public static final String PRIORITY = "priority";

            /**
             * Stub ID
             */
            public static final String ID = "id";
        }
    }

    /**
     * Parses an array of quality groups into quality, then priority, then stub list. A missing
     * quality, stubs, id, duration, url or priority field throws. That aborts the whole result,
     * not just the one stub.
     */
    public static StubMap parseStubs(String data) throws JSONException {

        /*
         * Инициализируем StubMap --> расссчитываем на то, что все пришедшие качества добавятся в список
         */
        StubMap stubMap = new StubMap();

        // The body must be a top-level JSON array; a top-level object throws here.
        JSONArray response = new JSONArray(data);

        /*
         * Проходимся по пришедшим в json-е качествам стабов
         */
        for (int i = 0; i < response.length(); i++) {

            /*
             * Парсим ответ в json-е по созданной мапе качество - стабы.
             */
            JSONObject qualityStubs = response.getJSONObject(i);
            String quality = qualityStubs.getString(StubParser.ResponseFields.Stubs.QUALITY);
            JSONArray stubs = qualityStubs.getJSONArray(StubParser.ResponseFields.Stubs.STUBS);

            /*
             * Инициализируем StubOneQuality Key/Ключи --> 4 заранее созданных класса которые по дефолту пустые.
             */
            StubOneQualityMap stubsOnePriorityMap = new StubOneQualityMap(3);

            /*
             * Расcчитываем на то, что все стабы с одинаковыми приориететами будут лежат по одному пути.
             */
            StubOnePriorityArray stubsOnePriorityArrayList1 = new StubOnePriorityArray();
            StubOnePriorityArray stubsOnePriorityArrayList2 = new StubOnePriorityArray();
            StubOnePriorityArray stubsOnePriorityArrayList3 = new StubOnePriorityArray();
            StubOnePriorityArray stubsOnePriorityArrayList4 = new StubOnePriorityArray();

            stubsOnePriorityMap.put(StubPriority.FIRST, stubsOnePriorityArrayList1);
            stubsOnePriorityMap.put(StubPriority.SECOND, stubsOnePriorityArrayList2);
            stubsOnePriorityMap.put(StubPriority.THIRD, stubsOnePriorityArrayList3);
            stubsOnePriorityMap.put(StubPriority.FOURTH, stubsOnePriorityArrayList4);

            /*
             * Проходимся по всему списку стабов
             */
            for (int j = 0; j < stubs.length(); j++) {

                /*
                 * Парсим json; стабы без длительности или без ссылки пропускаем
                 */
                JSONObject stub = stubs.getJSONObject(j);
                int id = stub.getInt(ResponseFields.Stubs.ID);
                double duration = stub.getDouble(ResponseFields.Stubs.DURATION);
                String link = stub.getString(ResponseFields.Stubs.URL);
                // Checked before priority is read, so a skipped stub needs no priority field. A
                // duration of 0 or below skips the stub, and so does an empty url.
                if (duration <= 0 || link.isEmpty()) continue;
                int priority = stub.getInt(ResponseFields.Stubs.PRIORITY);
                // Priorities outside 1..4, for example 5 or 0, match no case and are dropped
                // without error.
                switch (priority) {

                    /*
                     * В зависимости от приоритета из новалидного json-а, добавляем стаб в один из массивов
                     */
                    case 1:
                        stubsOnePriorityArrayList1.add(new StubLink(id, link, duration));
                        break;
                    case 2:
                        stubsOnePriorityArrayList2.add(new StubLink(id, link, duration));
                        break;
                    case 3:
                        stubsOnePriorityArrayList3.add(new StubLink(id, link, duration));
                        break;
                    case 4:
                        stubsOnePriorityArrayList4.add(new StubLink(id, link, duration));
                        break;
                }
            }

            /*
             * Добавляем в StubMap мапу приоритетов (FIRST..FOURTH),
             * значения которой - списки стабов текущего качества
             */
            stubMap.put(quality, stubsOnePriorityMap);
        }

        return stubMap;
    }
}
