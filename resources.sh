#!/usr/bin/env bash
# Run by Maven: puts the AARs' classes on the class path; compiles all resources for R and Robolectric.
set -eu
cd "$(dirname "$0")"
r=target/generated-sources/r
mkdir -p "$r" target/classes
res=(-S src/main/res)
packages=com.cymero.cloudjw
for aar in target/dependency/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$r" -F target/resources.ap_ --extra-packages "$packages"
# the project's own Manifest class is compiled, not aapt's
find "$r" -name Manifest.java -delete
