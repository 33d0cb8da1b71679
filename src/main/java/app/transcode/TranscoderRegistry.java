/*
 * Keeps a list of entries, each linking a source class to a target class and a transcoder. It
 * answers which target classes can be produced from a given data class. Lookups synchronize on the
 * registry, but the list is a public raw field that writers can reach directly.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList transcoders = new ArrayList();

    /**
     * Holds one registered route, fixed at construction.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass, Class<R> transcodeClass) {
        ArrayList filteredTranscoderClasses = new ArrayList();
        // If the data already is the requested type, the result is a single-element list with
        // transcodeClass, and entries are not consulted. For example, asking for Object from
        // Bitmap returns [Object].
        if (transcodeClass.isAssignableFrom(dataClass)) {
            filteredTranscoderClasses.add(transcodeClass);
        } else {
            Iterator it = this.transcoders.iterator();
            while (it.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) it.next();
                // An entry matches when it accepts the data class and produces a subtype of the
                // requested class. Each match adds transcodeClass itself, so two matches give two
                // equal elements, and an empty list means no route.
                if (entry.fromClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                    filteredTranscoderClasses.add(transcodeClass);
                }
            }
        }
        return filteredTranscoderClasses;
    }
}
