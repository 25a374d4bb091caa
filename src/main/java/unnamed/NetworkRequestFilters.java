/*
 * Holds one list that is used in two ways. The Dependencies constructor fills it with request
 * filters, and resolve keeps the filters that apply to a request and combines what each one
 * observes into one result. The int constructor starts an empty list, which buildArray,
 * removeByString and deleteAll treat as a list of strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

public final class NetworkRequestFilters {

    public final ArrayList filters;

    public NetworkRequestFilters(int mode) {
        switch (mode) {
            case 1 -> {
                // Mode 1 creates the java.io.tmpdir directory if it is missing and keeps the
                // default capacity. Any other mode sizes the list for 20 entries up front.
                File dir = new File(System.getProperty("java.io.tmpdir"));
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                filters = new ArrayList();
            }
            default -> {
                filters = new ArrayList(20);
            }
        }
    }

    public NetworkRequestFilters(Dependencies dependencies) {
        Objects.requireNonNull(dependencies);
        String tag = t15.a;
        VersionAware versionAware = (VersionAware) dependencies.versionAware;

        // These three adapters, tagged 0, 1 and 4, are added on every API level. Tags 2 and 3
        // appear only on the branch for API levels below 28.
        FilterAdapter nrc = new FilterAdapter((uk0) dependencies.firstProvider, 0);

        NetworkFilter networkFilter = (NetworkFilter) dependencies.networkFilter;

        FilterAdapter nrc2 = new FilterAdapter(networkFilter, 1);

        FilterAdapter nrc3 = new FilterAdapter((uk0) dependencies.secondProvider, 4);

        ArrayList constraints = ListFactory.mutableListOf(new RequestFilter[]{nrc, nrc2, nrc3});

        // From API 28 on, one filter built on the ConnectivityManager is appended. Below 28, four
        // filters built on versionAware are appended instead, so the list ends up with 4 or 7
        // filters.
        if (Build.VERSION.SDK_INT >= 28) {
            Object networkService = ((Context) dependencies.context).getSystemService("connectivity");
            // getClass() throws NullPointerException if the system service lookup returned null,
            // before the cast is reached.
            networkService.getClass();
            ConnectivityManager cm = (ConnectivityManager) networkService;
            ConnectivityFilter ncc = new ConnectivityFilter(cm);
            constraints.add(ncc);
        } else {
            List elements = ListFactory.listOf(new Filter[]{
                    new FilterAdapter(Objects.requireNonNull(versionAware), 2),
                    new FilterAdapter(versionAware, 3),
                    new mv2(versionAware),
                    new LegacyNetworkFilter(versionAware)
            });

            constraints.addAll(elements);
        }

        this.filters = constraints;
    }


    public wo1 buildArray() {
        // Every element must be a String, or toArray throws ArrayStoreException.
        Object[] array = filters.toArray(new String[0]);
        return new wo1((String[]) array);

    }


    /**
     * Treats the list as pairs: even indices hold names, and each name is followed by its value. A
     * case-insensitive match removes both the name and its value, and i steps back so that the
     * pair now shifted into that slot is checked. Example: with [a,1,b,2], removing "A" leaves
     * [b,2], and b is checked next at index 0.
     */
    public void removeByString(String severity) {
        int i = 0;

        while (i < filters.size()) {
            Object severityValue = filters.get(i);

            if (severity.equalsIgnoreCase((String) severityValue)) {
                filters.remove(i);
                filters.remove(i);

                i -= 2;
            }

            i = i + 2;
        }
    }


    public wd1 resolve(r25 request) {
        Objects.requireNonNull(request);


        // The first pass keeps the filters whose appliesTo accepts the request. The second pass
        // maps each kept filter to what it observes for request.j, and Results.of wraps all of
        // those together as one ArrayMapper.
        ArrayList list = new ArrayList();
        Iterator iterator = filters.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            RequestFilter dnr = (RequestFilter) element;
            if (dnr.appliesTo(request)) {
                list.add(element);
            }
        }


        ArrayList listx = new ArrayList(vd0.j0(list, 10));
        iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            RequestFilter dnr = (RequestFilter) element;
            listx.add(dnr.observe(request.j));
        }

        return Results.of(new ArrayMapper((wd1[]) ud0.L0(listx).toArray(new wd1[0]), 1));
    }

    public void deleteAll() {
        // The loop stops at the first non-null entry, right after j62.o(), and skips the clear.
        // The list is cleared only when it is empty or every entry is null.
        for (Object file : filters) {
            if (file != null) {
                j62.o();
                return;
            }

            // a null entry fails with a NullPointerException, which is only logged
            try {
                throw null;
            } catch (Exception e) {
                Log2.logger.log(Level.WARNING, "could not delete file ", e);
            }
        }
        filters.clear();


    }


}
