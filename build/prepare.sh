#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml).
# 1. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, which both compilers
#    and the tests have on their class path.
# 2. Links the sources named in build/sources.list into target/slice, the one source root.
# 3. Runs Debian's aapt: R for the app and for each library package, and the resource package
#    that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"   # the build directory (pom property build.dir)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes"
STAMP=$(cd "$T/aar-files" && stat -c "%n %s" * | md5sum)
if [ "$(cat "$T/aars.stamp" 2>/dev/null)" != "$STAMP" ]; then
  rm -rf "$T/aars"
  for a in "$T"/aar-files/*.aar; do
    n=$(basename "$a" .aar)
    mkdir -p "$T/aars/$n"
    unzip -qo "$a" -d "$T/aars/$n" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  done
  aapt d resources "$FRAMEWORK" | grep -oE "android:attr/[A-Za-z0-9_]+" | sed 's|android:attr/||' | sort -u > "$T/framework-attrs.txt"
  python3 build/fix-res.py "$T/framework-attrs.txt" "$T"/aars/*/res
  for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' >/dev/null
  done
  echo "$STAMP" > "$T/aars.stamp"
fi
# the app's classes from an earlier build go, so that no build sees a class its list left out
find "$T/classes" -type f -newer "$T/aars.stamp" -delete

# Sources: one path a line (a folder or a file, from the root); "-path" leaves a path out.
rm -rf "$T/slice"; mkdir -p "$T/slice"
SLICE="$T/slice" python3 - <<'PY'
import os
inc, exc = [], []
for line in open(os.environ.get('SOURCES', 'build/sources.list')):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    (exc if line.startswith('-') else inc).append(line.lstrip('-').rstrip('/'))
def excluded(p):
    return any(p == e or p.startswith(e + '/') for e in exc)
def link(p):
    dst = os.path.join(os.environ['SLICE'], p)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if not os.path.exists(dst):
        os.symlink(os.path.abspath(p), dst)
for i in inc:
    if os.path.isfile(i):
        if not excluded(i): link(i)
        continue
    for root, dirs, files in os.walk(i):
        if excluded(root):
            dirs[:] = []
            continue
        for f in files:
            p = os.path.join(root, f)
            if f.endswith(('.kt', '.java')) and not excluded(p):
                link(p)
PY

# Resources: the app's and every library's, R for each package.
RES_ARGS=(-S src/main/res)
PKGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] || continue
  sed "s/#.*//;s/ *$//" build/aapt-skip.list | grep -qxF "$(basename "$d")" 2>/dev/null && continue
  RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
while read -r pkg; do [ -n "$pkg" ] && PKGS+=("$pkg"); done < <(sed 's/#.*//' build/r-packages.list 2>/dev/null)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
mkdir -p "$T/slice/gen" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" -J "$T/slice/gen" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_custom_package=com.belroro
PROPS
