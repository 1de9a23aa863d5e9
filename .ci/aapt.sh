set -e
cd "$(dirname "$0")/.."
res=(); pk=()
for f in target/aar/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  mkdir -p "$d" target/classes
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pk[*]}")" -F target/resources.ap_
