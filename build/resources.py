#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources): unpacks the aars that Maven copied into
target/aars, puts their classes into target/classes, rewrites a copy of their res/ into the syntax
that Debian's aapt (v1) reads, and runs aapt once to make target/resources.ap_ and R.java for the
app, for com.app.esawari.esawaricorelib and for every library package. Last, it writes the
test_config.properties through which Robolectric finds the app's manifest and resources."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.app.esawari.esawaricorelib"]
# Libraries whose resources override the ones they depend on come first (aapt: the first -S wins).
ORDER = ["material", "appcompat", "appcompat-resources", "constraintlayout", "recyclerview",
         "viewpager2", "coordinatorlayout", "drawerlayout", "fragment", "activity", "transition",
         "cardview", "core", "lifecycle", "savedstate"]
# Values of the framework resources newer than API 29 (framework-res.apk) that library res uses;
# only their ids matter, which come from android-all's android.R.
PLACEHOLDERS = {"attr": '<attr name="%s" format="reference|color|dimension|float|integer|boolean|string"/>',
                "color": '<color name="%s">#000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
                "string": '<string name="%s"></string>', "style": '<style name="%s"/>'}


def run(*args):
    if subprocess.run(args).returncode != 0:
        sys.exit("resources: %s failed" % args[0])


def ensure_aapt():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    run("apt-get", "update", "-qq")
    run("apt-get", "install", "-y", "-qq", "aapt", "android-framework-res")


def rank(name):
    for i, prefix in enumerate(ORDER):
        if name.startswith(prefix + "-"):
            return i
    return len(ORDER)


def rewrite_res(src, dst, ids):
    """Copies one library's res/ to dst in the form aapt v1 accepts."""
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value
    for path in glob.glob(os.path.join(src, "*", "*")):
        rel = os.path.relpath(path, src)
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", text))
        open(out, "w", encoding="utf-8").write(text)


def newer_framework_apk(work, res_dirs):
    """A small package named android declaring the framework resources newer than API 29 that the
    libraries name, with their real ids."""
    used = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            used.update(re.findall(r"@android:([a-z]+)/([A-Za-z0-9_.]+)", text))
            used.update(("attr", a) for a in re.findall(r'(?:name="|\sandroid:)android:([A-Za-z0-9_]+)', text))
            used.update(("attr", a) for a in re.findall(r"\sandroid:([A-Za-z0-9_]+)=", text))
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], check=True, capture_output=True, text=True).stdout
    known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)", dump))
    jar = glob.glob(os.path.join(TARGET, "android-all", "*.jar"))[0]
    values, publics = [], []
    for kind in sorted({k for k, _ in used - known if k in PLACEHOLDERS}):
        constants = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + kind], check=True,
                                   capture_output=True, text=True).stdout
        ids = dict(re.findall(r"int ([A-Za-z0-9_]+) = (-?[0-9]+);", constants))
        for k, name in sorted(used - known):
            if k == kind and name.replace(".", "_") in ids:
                values.append(PLACEHOLDERS[kind] % name)
                publics.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(ids[name.replace(".", "_")])))
    res = os.path.join(work, "res", "values")
    os.makedirs(res, exist_ok=True)
    open(os.path.join(res, "values.xml"), "w").write(
        "<resources>\n%s\n%s\n</resources>\n" % ("\n".join(values), "\n".join(publics)))
    manifest = os.path.join(work, "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, "android-newer.apk")
    run("aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.join(work, "res"),
        "-I", FRAMEWORK, "-F", apk)
    return apk


def main():
    ensure_aapt()
    classes = os.path.join(TARGET, "classes")
    work = os.path.join(TARGET, "aapt")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    ids, res_dirs, packages = set(), [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")), key=lambda p: (rank(os.path.basename(p)), p)):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = os.path.join(work, "jars", name + "-" + os.path.basename(entry))
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as classes_jar:
                        for member in classes_jar.namelist():
                            if member.endswith(".class"):
                                classes_jar.extract(member, classes)
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            if any(e.startswith("res/") and not e.endswith("/") for e in z.namelist()):
                raw = os.path.join(work, "raw", name)
                z.extractall(raw, [e for e in z.namelist() if e.startswith("res/")])
                res = os.path.join(work, "res", name)
                rewrite_res(os.path.join(raw, "res"), res, ids)
                res_dirs.append(res)
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    overlay = os.path.join(work, "ids", "values")
    os.makedirs(overlay, exist_ok=True)
    open(os.path.join(overlay, "ids.xml"), "w").write(
        "<resources>\n%s\n</resources>\n" % "\n".join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(r_dir, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    main_dir = os.path.join(ROOT, "src", "main")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(main_dir, "AndroidManifest.xml"), "-S", os.path.join(main_dir, "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-S", os.path.dirname(overlay), "-A", os.path.join(main_dir, "assets"),
                "-I", FRAMEWORK, "-I", newer_framework_apk(os.path.join(work, "android"), res_dirs),
                "-F", apk, "-J", r_dir,
                "--extra-packages", ":".join(APP_PACKAGES + sorted(set(packages)))]
    run(*command)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(main_dir, "AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(main_dir, "res"))
        f.write("android_merged_assets=%s\n" % os.path.join(main_dir, "assets"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.app.esawari.pk\n")


if __name__ == "__main__":
    sys.exit(main())
