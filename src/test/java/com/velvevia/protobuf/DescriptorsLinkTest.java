/*
 * Walks the compiled classes under two protobuf package roots and calls every top-level class's
 * static getDescriptor that returns a FileDescriptor. For each file it checks two things: that
 * every dependency named in its proto was linked in, and that every message-field type and every
 * service input and output type belongs to the file itself or to a direct dependency. Problems are
 * collected as strings, so one run reports all of them. At the end the list must be empty and more
 * than 30 descriptors must have loaded.
 */
package com.velvevia.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.MethodDescriptor;
import com.google.protobuf.Descriptors.ServiceDescriptor;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;

/** Every protobuf outer class the build compiles loads its descriptor, and each dependency and type it names links. */
public class DescriptorsLinkTest {

    @Test
    public void everyCompiledDescriptorLinks() throws Exception {
        // This is the location that holds the generated classes, found through one known outer
        // class; Files.walk below needs it to be a directory of class files.
        Path classes = Paths.get(AbsoluteTimestampOuterClass.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> faults = new ArrayList<>();
        int loaded = 0;
        for (String root : new String[] {"com/velvevia/protobuf", "com/gardafen/protobuf"}) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(classes.resolve(root))) {
                // Names containing '$' are nested classes and are skipped. Sorting keeps the order
                // of the fault list stable from run to run.
                files = s.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$")).sorted().collect(Collectors.toList());
            }
            for (Path p : files) {
                // For example, com/velvevia/protobuf/x/FooOuterClass.class becomes
                // com.velvevia.protobuf.x.FooOuterClass.
                String name = classes.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                Method m;
                try {
                    // With initialize set to false, the class's static initializer runs only at
                    // invoke below, so its failures are caught there and recorded as faults.
                    m = Class.forName(name, false, getClass().getClassLoader()).getMethod("getDescriptor");
                } catch (NoSuchMethodException e) {
                    continue;
                }
                // A getDescriptor with any other return type does not mark an outer class, so that
                // class is skipped.
                if (m.getReturnType() != FileDescriptor.class) continue;
                FileDescriptor file;
                try {
                    file = (FileDescriptor) m.invoke(null);
                } catch (InvocationTargetException | LinkageError e) {
                    // InvocationTargetException wraps what the initializer or getDescriptor threw,
                    // so its cause is recorded when there is one.
                    faults.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
                    continue;
                }
                loaded++;
                Set<String> given = file.getDependencies().stream().map(FileDescriptor::getName).collect(Collectors.toSet());
                // Each dependency name in the proto must match a dependency that was actually
                // built into this FileDescriptor.
                for (String dep : file.toProto().getDependencyList())
                    if (!given.contains(dep)) faults.add(name + ": dependency " + dep + " is not among " + given);
                // Only the file and its direct dependencies count. A type reached only through a
                // dependency's own imports is not in this set and is reported.
                Set<FileDescriptor> known = new HashSet<>(file.getDependencies());
                known.add(file);
                List<Descriptor> messages = new ArrayList<>(file.getMessageTypes());
                // The list grows while it is walked, so nested types at every depth are visited
                // level by level without recursion.
                for (int i = 0; i < messages.size(); i++) {
                    messages.addAll(messages.get(i).getNestedTypes());
                    for (FieldDescriptor f : messages.get(i).getFields())
                        if (f.getJavaType() == FieldDescriptor.JavaType.MESSAGE) link(faults, name, known, f.getMessageType());
                }
                for (ServiceDescriptor service : file.getServices())
                    for (MethodDescriptor method : service.getMethods()) {
                        link(faults, name, known, method.getInputType());
                        link(faults, name, known, method.getOutputType());
                    }
            }
        }
        // Comparing with an empty list makes a failure print every fault at once.
        assertEquals(new ArrayList<String>(), faults);
        // This guards against a walk that finds nothing, such as a wrong root, which would
        // otherwise pass with zero faults.
        assertTrue("descriptors found: " + loaded, loaded > 30);
    }

    /** A type name that resolves nowhere becomes a placeholder in a file of its own. */
    private static void link(List<String> faults, String owner, Set<FileDescriptor> known, Descriptor type) {
        // The check is by file membership, so any type whose file is outside the known set is
        // reported, not only placeholders.
        if (!known.contains(type.getFile())) faults.add(owner + ": type " + type.getFullName() + " does not link");
    }
}
