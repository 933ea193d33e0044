#!/usr/bin/env python3
"""Android resource step of the Maven build (there is no Gradle here).

Unpacks every AAR that Maven copied to target/aar, puts each AAR's classes on the class path (into
target/classes), runs Debian's aapt over src/main/res and the AARs' res/ folders to write the R
classes and the resources apk, and writes com/android/tools/test_config.properties so that
Robolectric finds that apk and the manifest.
"""
import os, re, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
aars = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"

res_dirs, packages = [], []
for name in sorted(os.listdir(aars) if os.path.isdir(aars) else []):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                       if n.endswith(".class") or n.endswith(".kotlin_module")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        # aapt 10 refuses the newer <id name="x"/> form in values files.
        for folder, _, files in os.walk(res):
            for f in files:
                if folder.split(os.sep)[-1].startswith("values") and f.endswith(".xml"):
                    p = os.path.join(folder, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        res_dirs.append(res)
    m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(root, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-I", framework, "-J", gen, "-F", apk]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n"
            "android_custom_package=com.welsavex.arttextwidget\n" % (apk, manifest))
