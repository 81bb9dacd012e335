/*
 * Rewrites two sound classes as they load so they call into SoundManagerPatchHooks. In the manager
 * class, each no-argument void method with one of three names gets a guard that returns early when
 * shouldSkipReload says so. In the thread class, each playing(String) boolean method gets its
 * whole body wrapped in a Throwable catch that calls handlePlayingFailure and then returns false.
 * Other classes, and classes with no matching method, come back as the same byte array.
 */
package com.selviza.immersivethunder.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.VarInsnNode;

public class SoundManagerTransformer implements IClassTransformer {
    private static final String SOUND_MANAGER = "net.minecraft.client.audio.SoundManager";
    private static final String SOUND_MANAGER_OBF = "btj";
    private static final String SOUND_SYSTEM_THREAD = "net.minecraft.client.audio.SoundManager$SoundSystemStarterThread";
    private static final String SOUND_SYSTEM_THREAD_OBF = "btn";
    private static final String HOOKS = "com/selviza/immersivethunder/core/SoundManagerPatchHooks";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Null bytes mean there is no class body to patch, so null is passed through.
        if (basicClass == null) {
            return null;
        }

        if (isClass(name, transformedName, SOUND_MANAGER, SOUND_MANAGER_OBF)) {
            return transformSoundManager(basicClass);
        }

        if (isClass(name, transformedName, SOUND_SYSTEM_THREAD, SOUND_SYSTEM_THREAD_OBF)) {
            return transformSoundSystemThread(basicClass);
        }

        return basicClass;
    }

    private byte[] transformSoundManager(byte[] basicClass) {
        ClassNode classNode = readClass(basicClass);
        boolean changed = false;

        // Every matching method is patched, not just the first.
        for (MethodNode method : classNode.methods) {
            if (isReloadSoundSystem(method)) {
                insertReloadGuard(method);
                changed = true;
            }
        }

        if (changed) {
            System.out.println("[ImmersiveThunder] Patched SoundManager reload guard");
        }

        // Returning the original array when nothing matched avoids writing the class out again.
        return changed ? writeClass(classNode) : basicClass;
    }

    private byte[] transformSoundSystemThread(byte[] basicClass) {
        ClassNode classNode = readClass(basicClass);
        boolean changed = false;

        for (MethodNode method : classNode.methods) {
            if (isPlaying(method)) {
                wrapPlaying(method);
                changed = true;
            }
        }

        if (changed) {
            System.out.println("[ImmersiveThunder] Patched SoundSystem playing guard");
        }

        return changed ? writeClass(classNode) : basicClass;
    }

    private boolean isReloadSoundSystem(MethodNode method) {
        // The bare name "a" alone could match many methods; the "()V" descriptor narrows it.
        return "()V".equals(method.desc)
                && ("reloadSoundSystem".equals(method.name)
                || "func_148596_a".equals(method.name)
                || "a".equals(method.name));
    }

    private boolean isPlaying(MethodNode method) {
        return "(Ljava/lang/String;)Z".equals(method.desc)
                && "playing".equals(method.name);
    }

    private boolean isClass(String name, String transformedName, String deobfuscatedName, String obfuscatedName) {
        // The name and transformedName are each checked against both spellings, so the patch
        // applies whichever name the loader reports.
        return deobfuscatedName.equals(name) || deobfuscatedName.equals(transformedName)
                || obfuscatedName.equals(name) || obfuscatedName.equals(transformedName);
    }

    // Prepends: if (SoundManagerPatchHooks.shouldSkipReload(this)) return;
    private void insertReloadGuard(MethodNode method) {
        LabelNode continueReload = new LabelNode();
        InsnList guard = new InsnList();
        guard.add(new VarInsnNode(Opcodes.ALOAD, 0));
        guard.add(new MethodInsnNode(Opcodes.INVOKESTATIC, HOOKS, "shouldSkipReload",
                "(Ljava/lang/Object;)Z", false));
        // IFEQ jumps past the RETURN when the hook returns false (0), so the reload runs. For
        // example, a reload at 0 ms runs, one at 3000 ms is skipped, and one at 6000 ms runs.
        guard.add(new JumpInsnNode(Opcodes.IFEQ, continueReload));
        guard.add(new InsnNode(Opcodes.RETURN));
        guard.add(continueReload);

        // insert puts the guard before the first existing instruction, so it runs before any
        // original code.
        method.instructions.insert(guard);
    }

    // Wraps the whole body in a catch of Throwable that hands it to the hook and returns false.
    private void wrapPlaying(MethodNode method) {
        LabelNode start = new LabelNode();
        LabelNode end = new LabelNode();
        LabelNode handler = new LabelNode();

        // With start before the first instruction and end after the last, the try range covers the
        // whole original body.
        method.instructions.insert(start);
        method.instructions.add(end);
        method.tryCatchBlocks.add(new TryCatchBlockNode(start, end, handler, "java/lang/Throwable"));

        InsnList catchBlock = new InsnList();
        catchBlock.add(handler);
        // Slot 2 comes after this (0) and the String argument (1). The throwable is stored there,
        // then loaded back for the hook call.
        catchBlock.add(new VarInsnNode(Opcodes.ASTORE, 2));
        catchBlock.add(new VarInsnNode(Opcodes.ALOAD, 2));
        catchBlock.add(new MethodInsnNode(Opcodes.INVOKESTATIC, HOOKS, "handlePlayingFailure",
                "(Ljava/lang/Throwable;)V", false));
        // This is reached only if the hook returns normally. When the hook rethrows, the error
        // propagates instead of yielding false.
        catchBlock.add(new InsnNode(Opcodes.ICONST_0));
        catchBlock.add(new InsnNode(Opcodes.IRETURN));
        method.instructions.add(catchBlock);
    }

    private ClassNode readClass(byte[] basicClass) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        classReader.accept(classNode, 0);
        return classNode;
    }

    private byte[] writeClass(ClassNode classNode) {
        // Frames must be recomputed because the guard jump and the handler add new branch targets.
        // To do this, ASM may need to resolve common supertypes of the classes involved.
        ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }
}
