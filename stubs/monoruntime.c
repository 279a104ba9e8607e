/*
 * Stand-in for the Xamarin.Android runtime's native side, which no registry serves: binds a Java
 * peer's native n_ methods. mono.android.Runtime.bind builds a libffi closure for the method's JNI
 * signature and registers it with RegisterNatives; a call of it boxes the primitive arguments and
 * hands the peer, the method name without n_ and the arguments to Runtime.invoke (the managed
 * side), then returns its answer: nothing for V, a boolean for Z, an object as it is.
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	ffi_cif cif;
	ffi_type *types[257];
	char kinds[255]; /* per argument: its primitive code, or L for any object */
	char ret;
	jclass runtime;
	jmethodID invoke, invokeBoolean;
	jstring method;
} Entry;

static ffi_type *ffi_of (char kind)
{
	switch (kind) {
	case 'V': return &ffi_type_void;
	case 'Z': return &ffi_type_uint8;
	case 'B': return &ffi_type_sint8;
	case 'C': return &ffi_type_uint16;
	case 'S': return &ffi_type_sint16;
	case 'I': return &ffi_type_sint32;
	case 'J': return &ffi_type_sint64;
	case 'F': return &ffi_type_float;
	case 'D': return &ffi_type_double;
	default: return &ffi_type_pointer;
	}
}

static jobject box (JNIEnv *env, char kind, void *value)
{
	static const char *const names[] = { "ZBoolean", "BByte", "CCharacter", "SShort", "IInteger", "JLong", "FFloat", "DDouble" };
	for (int i = 0; i < 8; i++) {
		if (names [i][0] != kind)
			continue;
		char cls [32], sig [40];
		snprintf (cls, sizeof cls, "java/lang/%s", names [i] + 1);
		snprintf (sig, sizeof sig, "(%c)Ljava/lang/%s;", kind, names [i] + 1);
		jclass c = (*env)->FindClass (env, cls);
		jvalue v = { 0 };
		memcpy (&v, value, ffi_of (kind)->size);
		return (*env)->CallStaticObjectMethodA (env, c, (*env)->GetStaticMethodID (env, c, "valueOf", sig), &v);
	}
	return *(jobject *) value;
}

static void handle (ffi_cif *cif, void *ret, void **args, void *data)
{
	Entry *e = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	int n = cif->nargs - 2;
	jobjectArray boxed = (*env)->NewObjectArray (env, n, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < n; i++)
		(*env)->SetObjectArrayElement (env, boxed, i, box (env, e->kinds [i], args [i + 2]));
	jobject peer = *(jobject *) args [1];
	if (e->ret == 'Z')
		*(ffi_arg *) ret = (*env)->CallStaticBooleanMethod (env, e->runtime, e->invokeBoolean, peer, e->method, boxed);
	else if (e->ret == 'V')
		(*env)->CallStaticObjectMethod (env, e->runtime, e->invoke, peer, e->method, boxed);
	else
		*(jobject *) ret = (*env)->CallStaticObjectMethod (env, e->runtime, e->invoke, peer, e->method, boxed);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass target, jstring name, jstring signature)
{
	Entry *e = calloc (1, sizeof *e);
	const char *n = (*env)->GetStringUTFChars (env, name, NULL), *s = (*env)->GetStringUTFChars (env, signature, NULL);
	int count = 0;
	const char *p = s + 1;
	while (*p != ')') {
		e->kinds [count] = *p == '[' ? 'L' : *p;
		e->types [count + 2] = ffi_of (e->kinds [count]);
		count++;
		while (*p == '[')
			p++;
		p = (*p == 'L' ? strchr (p, ';') : p) + 1;
	}
	e->ret = p [1] == '[' ? 'L' : p [1];
	e->types [0] = e->types [1] = &ffi_type_pointer;
	e->runtime = (*env)->NewGlobalRef (env, runtime);
	e->invoke = (*env)->GetStaticMethodID (env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	e->invokeBoolean = (*env)->GetStaticMethodID (env, runtime, "invokeBoolean", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Z");
	e->method = (*env)->NewGlobalRef (env, (*env)->NewStringUTF (env, n + 2));
	if (!strchr ("VZL", e->ret)) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), s);
	} else {
		void *code;
		ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
		ffi_prep_cif (&e->cif, FFI_DEFAULT_ABI, count + 2, ffi_of (e->ret), e->types);
		ffi_prep_closure_loc (closure, &e->cif, handle, e, code);
		JNINativeMethod method = { (char *) n, (char *) s, code };
		(*env)->RegisterNatives (env, target, &method, 1);
	}
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
