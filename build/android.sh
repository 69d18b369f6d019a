#!/usr/bin/env bash
# Does for Maven what the Android build would: puts each AAR's classes on the class path, compiles the
# libraries' and the app's resources with aapt2 into target/apollosip.ap_ (which Robolectric loads), and
# writes com.dorvito.apollosip.R and each library's R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/flat $T/classes $T/test-classes
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r

# AARs: each unpacked once, its classes.jar and libs/*.jar into the class folder of its scope.
main=$(tr ':' '\n' < $T/aar-main.txt)
unpack() {
  local dir=$T/aar/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
    touch "$dir/.done"
  fi
  echo "$dir"
}
libs=()
for aar in $main; do libs+=("$(unpack "$aar" $T/classes)"); done
for aar in $(tr ':' '\n' < $T/aar-test.txt); do
  grep -qxF "$aar" <<< "$main" || unpack "$aar" $T/test-classes > /dev/null
done

# Resources: every library's, then the app's (later wins), linked against the platform's.
overlays=()
for dir in "${libs[@]}"; do
  flat=$T/flat/$(basename "$dir").zip
  if [ -d "$dir/res" ] && [ ! -f "$flat" ]; then aapt2 compile --dir "$dir/res" -o "$flat"; fi
  [ -f "$flat" ] && overlays+=(-R "$flat")
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R $T/flat/app.zip \
  --stable-ids build/stable-ids.txt --java $T/generated-sources/r --output-text-symbols $T/R.txt -o $T/apollosip.ap_

# Each library's R: the names its R.txt lists, with the final ids of the app's.
python3 - "$T" "${libs[@]}" <<'EOF'
import os, re, sys, collections
target, dirs = sys.argv[1], sys.argv[2:]
final = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, value)
classes = collections.defaultdict(lambda: collections.defaultdict(dict))
for d in dirs:
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(manifest)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == 'com.dorvito.apollosip':
        continue
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            classes[package][parts[1]][parts[2]] = final[(parts[1], parts[2])]
for package, types in classes.items():
    folder = os.path.join(target, 'generated-sources', 'r', *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write(f'package {package};\n\npublic final class R {{\n')
        for typ, names in sorted(types.items()):
            out.write(f'  public static final class {typ} {{\n')
            for name, (kind, value) in sorted(names.items()):
                value = value.replace('{', '{ ').replace('}', ' }') if kind == 'int[]' else value
                out.write(f'    public static {kind} {name} = {value};\n')
            out.write('  }\n')
        out.write('}\n')
EOF
