/*
 * Builds one flat list from every file in each DailyInfo subfolder, with the File objects in files
 * and their "folder/file" labels in names at matching indexes, so a tapped list position picks the
 * file that D.open hands to the PDF viewer.
 */
package roshan.news.info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the papers that D saved under DailyInfo, newest folder first, as "folder/file"; a tap
 * opens one.
 */
public class PdfViewActivity extends Activity {

    public ListView papers;
    public TextView empty;
    /**
     * Kept in step with the adapter's labels, so list position i is files.get(i).
     */
    public List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view);
        papers = findViewById(R.id.papers);
        empty = findViewById(R.id.empty);

        List<String> names = new ArrayList<>();
        // listFiles returns null when DailyInfo does not exist or is not a directory, and the list
        // then stays empty.
        File[] folders = new File(Environment.getExternalStorageDirectory(), "DailyInfo").listFiles();
        if (folders != null) {
            Arrays.sort(folders, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are swapped so larger, newer modification times sort first;
                    // files inside one folder keep listFiles order, which is not sorted.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File folder : folders) {
                File[] saved = folder.listFiles();
                // A plain file lying directly under DailyInfo gives null from listFiles and adds
                // nothing.
                for (File paper : saved == null ? new File[0] : saved) {
                    files.add(paper);
                    names.add(folder.getName() + "/" + paper.getName());
                }
            }
        }
        // The text shows only while the list is empty.
        papers.setEmptyView(empty);
        papers.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        papers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                D.open(PdfViewActivity.this, files.get(position));
            }
        });
    }
}
