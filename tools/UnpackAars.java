import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path. Reads the AAR lists that dependency:build-classpath
 * wrote (main.txt, test.txt in the aars folder), unzips each AAR into aars/groupId.artifactId, and
 * unzips its classes.jar and libs/*.jar into the classes folder (test AARs into test-classes).
 * Arguments: local repository, aars folder, classes folder, test-classes folder.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path repo = Paths.get(args[0]).toAbsolutePath();
        Path aars = Paths.get(args[1]);
        Set<String> done = new HashSet<>();
        unpack(repo, aars, "main.txt", Paths.get(args[2]), done);
        unpack(repo, aars, "test.txt", Paths.get(args[3]), done);
    }

    static void unpack(Path repo, Path aars, String list, Path classes, Set<String> done) throws IOException {
        String paths = Files.readString(aars.resolve(list)).trim();
        for (String aar : paths.isEmpty() ? new String[0] : paths.split(java.io.File.pathSeparator)) {
            if (!done.add(aar)) continue;
            // <repo>/<group path>/<artifactId>/<version>/<file>.aar
            Path version = Paths.get(aar).toAbsolutePath().getParent();
            Path artifact = version.getParent();
            String group = repo.relativize(artifact.getParent()).toString().replace(java.io.File.separatorChar, '.');
            Path dir = aars.resolve(group + "." + artifact.getFileName());
            unzip(Files.newInputStream(Paths.get(aar)), dir);
            for (Path jar : Files.walk(dir).filter(p -> p.getFileName().toString().equals("classes.jar")
                    || p.getParent().getFileName().toString().equals("libs") && p.toString().endsWith(".jar")).toArray(Path[]::new)) {
                unzip(Files.newInputStream(jar), classes);
            }
        }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to.normalize()) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
