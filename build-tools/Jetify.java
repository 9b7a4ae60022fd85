import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TransformationResult;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Gradle's android.enableJetifier=true does: rewrite android.support.* references
 * in third-party AARs/JARs to AndroidX. Usage: java Jetify.java IN_DIR OUT_DIR
 * Every *.aar / *.jar in IN_DIR ends up in OUT_DIR, rewritten if it needed it.
 * Run by maven-antrun-plugin (<java sourcefile=...>) with jetifier-processor on the class path.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out);
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(in)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(in, "*.{aar,jar}")) {
                ds.forEach(files::add);
            }
        }
        Collections.sort(files);
        Processor processor = null;
        for (Path f : files) {
            Path target = out.resolve(f.getFileName());
            if (Files.exists(target)
                    && Files.getLastModifiedTime(target).compareTo(Files.getLastModifiedTime(f)) >= 0) {
                continue; // up to date
            }
            Files.deleteIfExists(target);
            String name = f.getFileName().toString();
            // File names carry the groupId (copy-dependencies prependGroupId=true); AndroidX is never jetified.
            boolean androidx = name.startsWith("androidx.") || name.startsWith("com.google.android.material.");
            if (!androidx) {
                if (processor == null) {
                    Config config = ConfigParser.INSTANCE.loadDefaultConfig();
                    // reversed=false, rewritingSupportLib=false, useFallbackIfTypeIsMissing=true,
                    // allowAmbiguousPackages=false, stripSignatures=true, dataBindingVersion=null
                    processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
                }
                TransformationResult r = processor.transform2(
                        Collections.singleton(new FileMapping(f.toFile(), target.toFile())),
                        /* copyUnmodifiedLibsAlso */ false,
                        /* skipLibsWithAndroidXReferences */ true);
                if (r.getNumberOfLibsModified() > 0 && Files.exists(target)) {
                    System.out.println("jetified " + name);
                    continue;
                }
                Files.deleteIfExists(target);
            }
            Files.copy(f, target, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }
}
